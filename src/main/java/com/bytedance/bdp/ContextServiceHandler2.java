/*
 * Concrete error-report API handler that adds nothing of its own and only passes the app context
 * and API info to AbstractErrorReportApi.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public class ContextServiceHandler2 extends AbstractErrorReportApi {
    public ContextServiceHandler2(@NonNull AppContext appContext, @NonNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

}
