/*
 * Base for setting APIs that adds only AuthSettingBuilder, which wraps an auth-setting JSONObject
 * into a CallbackResult under "authSetting".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class AbstractSettingApi extends BaseApiHandler {
    public AbstractSettingApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public static final class AuthSettingBuilder {

        private AuthSettingBuilder() {}

        @NotNull
        public static AuthSettingBuilder create() {
            return new AuthSettingBuilder();
        }

        @NotNull
        public CallbackResult build() {
            // If setAuthSetting was never called, the stored field is null and is put under
            // "authSetting" as it is.
            CallbackResult result = new CallbackResult();
            result.put("authSetting", this.authSetting);
            return result;
        }

        @NotNull
        public AuthSettingBuilder setAuthSetting(@NotNull JSONObject authSetting) {
            this.authSetting = authSetting;
            return this;
        }

        @NotNull
        private JSONObject authSetting;
    }
}
