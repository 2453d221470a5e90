/*
 * API handler base with a nested builder that puts one status JSONObject into a CallbackResult
 * under "status". Builders come only from create().
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class StatusApiBase extends BaseApiHandler {
    public StatusApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public static final class StatusBuilder {
        @NotNull
        private JSONObject status;

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // setStatus must be called before build, or null is put under "status".
            result.put("status", status);
            return result;
        }

        @NotNull
        public StatusBuilder setStatus(@NotNull JSONObject status) {
            this.status = status;
            return this;
        }

        private StatusBuilder() {
            // nothing
        }

        @NotNull
        public static StatusBuilder create() {
            return new StatusBuilder();
        }
    }
}
