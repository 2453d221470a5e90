/*
 * An abstract API handler base whose nested builder wraps one optional JSON object under the key
 * "info" in a CallbackResult. Callers create the builder, optionally call setInfo, then call
 * build; the builder holds no other state, and each setInfo call replaces the previous value.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

public abstract class ApiInfoHandlerBase extends BaseApiHandler4 {
    public ApiInfoHandlerBase(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(apiContext, apiInfoEntity);
    }

    public static final class InfoResultBuilder {
        private InfoResultBuilder() {
        }

        @NotNull
        public static InfoResultBuilder create() {
            return new InfoResultBuilder();
        }

        @Nullable
        private JSONObject info;

        @NotNull
        public InfoResultBuilder setInfo(@Nullable JSONObject infoJO) {
            this.info = infoJO;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult callbackResult = new CallbackResult();
            // This put runs whether or not setInfo was called, so a builder that was never given
            // info passes null as the value.
            callbackResult.put("info", info);
            return callbackResult;
        }
    }
}
