/*
 * handleApi cannot be overridden and parses the call into Params first. A parse error is sent back
 * through callbackResult, and handleRequest is never reached. Otherwise handleRequest gets the
 * parsed Params together with the original call.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for APIs taking an optional Boolean "animation" parameter (false when absent).
 */
public abstract class ParamApiBase extends BaseApiHandler {
    public ParamApiBase(@NotNull AppContext appContext, @NotNull ApiInfoEntity infoEntity) {
        super(appContext, infoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        Params params = new Params(invokeInfo);
        if (params.error != null) {
            callbackResult(params.error);
            return;
        }
        handleRequest(params, invokeInfo);
    }

    public abstract void handleRequest(@NotNull ParamApiBase.Params paramParser, @NotNull ApiInvokeInfo apiInvokeInfo);

    public static final class Params {
        @Nullable
        private ApiResult error;

        public final boolean animation;

        public Params(@NotNull ApiInvokeInfo invokeInfo) {
            // A missing value gives false with no error, and a Boolean is used as it is. A value
            // of any other type, such as a string, gives false plus a paramTypeInvalid error
            // naming the API, the key and the expected type.
            Object value = invokeInfo.getParam("animation", Boolean.class);
            if (value == null || value instanceof Boolean) {
                this.animation = value != null && (Boolean) value;
            } else {
                this.animation = false;
                this.error = ApiErrorFactory.INSTANCE.paramTypeInvalid(invokeInfo.getApiName(), "animation", "Boolean");
            }
        }
    }
}
