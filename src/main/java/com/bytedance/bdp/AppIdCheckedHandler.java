/*
 * Validates the app_id parameter of an API call before any subclass logic runs. handleApi builds
 * an AppIdParams from the invocation. If parsing recorded an error, that error is sent back
 * through respondError. Otherwise the checked params and the original invocation go to the
 * subclass's handleRequest.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 校验完 app_id 合法性的 handler
 */
public abstract class AppIdCheckedHandler extends BaseApiHandler {

    public AppIdCheckedHandler(@NotNull AppContext host, @NotNull ApiInfoEntity apiInfoEntity) {
        super(host, apiInfoEntity);
    }

    public abstract void handleRequest(@NotNull AppIdParams data, @NotNull ApiInvokeInfo invokeInfo);

    /**
     * Final so that subclasses cannot skip the app_id check; handleRequest is reached only when
     * error is null, so appId then holds a String.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        AppIdParams data = new AppIdParams(invokeInfo);
        if(data.error != null) {
            respondError(data.error);
        } else {
            handleRequest(data, invokeInfo);
        }
    }


    public final class AppIdParams {
        @Nullable
        private ApiResult error;
        @NotNull
        public final String appId;

        public AppIdParams(@NotNull ApiInvokeInfo invokeInfo) {
            String params = invokeInfo.getParamsJson();

            // A null result is reported as a missing param, and any non-String value as an invalid
            // one with expected type String; in both cases appId stays null.
            Object value = invokeInfo.getParam("app_id", String.class);
            if(value instanceof String) {
                appId = (String) value;
            } else if(value == null) {
                error = ApiErrorFactory.Companion.missingParam(params, "app_id");
                appId = null;
            } else {
                error = ApiErrorFactory.Companion.invalidParam(params, "app_id", "String");
                appId = null;
            }
        }
    }
}
