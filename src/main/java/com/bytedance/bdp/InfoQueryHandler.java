/*
 * Answers an info query by looking up an AbstractJsApi service on the app context. When that
 * service exists and reports async, it builds a response from the call's parameter JSON. A
 * non-null response returns an OK result whose data is that JSON. A missing service, a non-async
 * service or a null response each give a fail result with no payload.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.json.JSONObject;

public class InfoQueryHandler extends DownloadAppApi {
    public InfoQueryHandler(@NonNull AppContext appContext, @NonNull ApiInfoEntity ApiInfoEntity) {
        super(appContext, ApiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NonNull final DownloadAppApi.ParamValidator paramValidator, @NonNull ApiInvokeInfo subInfo) {
        AbstractJsApi jsApi = this.getAppContext().getService(AbstractJsApi.class);
        if (jsApi != null && jsApi.isAsync()) {
            InvokeOptions options = InvokeOptions.create(subInfo.getParamJson());
            JSONObject result = jsApi.buildResponse(options);
            if (result != null) {
                return buildOkResult(DownloadAppApi.DownloadAppResultBuilder.create().setData(result).build());
            }
        }

        return buildFailResult(null);
    }
}
