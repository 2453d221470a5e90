/*
 * Base for UI API handlers that read an optional boolean "withFullExtInfo" and return their result
 * directly rather than through a callback. invoke parses the invocation into ExtInfoParams and
 * returns the parse error if one is set. Otherwise it returns whatever the subclass's
 * handleRequest produces. ExtConfigResultBuilder assembles a result holding "extConfig" and
 * "fullExtInfo" keys.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class ExtConfigApi extends BaseUiApi {

    public ExtConfigApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public abstract ApiResult handleRequest(@NotNull ExtInfoParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ExtInfoParams requestParams = new ExtInfoParams(apiInvokeInfo);
        if (requestParams.error != null) {
            return requestParams.error;
        }

        return handleRequest(requestParams, apiInvokeInfo);
    }

    public final class ExtInfoParams {

        /**
         * When non-null, invoke returns this without calling handleRequest.
         */
        @Nullable
        private ApiResult error;

        @NotNull
        public final Boolean withFullExtInfo;

        public ExtInfoParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            Object withFullExtInfoObj = apiInvokeInfo.getParam("withFullExtInfo", Boolean.class);
            // A missing or non-Boolean value defaults to false, so withFullExtInfo is never null.
            if (withFullExtInfoObj instanceof Boolean) {
                withFullExtInfo = (Boolean) withFullExtInfoObj;
            } else {
                withFullExtInfo = false;
            }
        }
    }

    public final static class ExtConfigResultBuilder {
        @NotNull
        private JSONObject extConfig;
        @Nullable
        private JSONObject fullExtInfo;

        /**
         * Private; instances come only from create().
         */
        private ExtConfigResultBuilder() {
        }

        @NotNull
        public static ExtConfigResultBuilder create() {
            return new ExtConfigResultBuilder();
        }

        @NotNull
        public ExtConfigResultBuilder setExtConfig(@NotNull JSONObject extConfig) {
            this.extConfig = extConfig;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            // Both keys are always put. fullExtInfo stays null unless setFullExtInfo was called,
            // and the setters may be called in any order.
            CallbackResult result = new CallbackResult();
            result.put("extConfig", extConfig);
            result.put("fullExtInfo", fullExtInfo);
            return result;
        }

        @NotNull
        public ExtConfigResultBuilder setFullExtInfo(@Nullable JSONObject fullExtInfo) {
            this.fullExtInfo = fullExtInfo;
            return this;
        }
    }
}
