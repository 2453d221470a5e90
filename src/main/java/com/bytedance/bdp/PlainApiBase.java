/*
 * Abstract API handler base that adds nothing beyond passing app context and API info to
 * BaseApiHandler.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class PlainApiBase extends BaseApiHandler {
    public PlainApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

}
