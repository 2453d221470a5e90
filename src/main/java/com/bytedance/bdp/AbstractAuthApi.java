/*
 * Base for API handlers whose constructor only forwards the context and API info to
 * BaseApiHandler, plus a nested builder that puts a user authorization-settings JSONObject into a
 * CallbackResult under the key "authSetting". Callers get a builder from create(), pass the
 * settings to setAuthSetting, then call build().
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class AbstractAuthApi extends BaseApiHandler {

    /**
     * @param context     ApiHandler 持有的上下文引用
     * @param apiInfoBean 包含基本的API调用信息
     */
    public AbstractAuthApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoBean) {
        super(context, apiInfoBean);
    }


    public static final class AuthSettingBuilder {
        
        /**
         * The private constructor leaves create() as the only way to obtain a builder.
         */
        private AuthSettingBuilder() {
        }
        
        @NotNull
        public static AuthSettingBuilder create() {
            return new AuthSettingBuilder();
        }
        
        /**
         * 用户授权设置
         */
        @NotNull
        private JSONObject authSetting;

        @NotNull
        public CallbackResult build() {
            final CallbackResult jo = new CallbackResult();
            jo.put("authSetting", authSetting);
            return jo;
        }
        
        @NotNull
        public AuthSettingBuilder setAuthSetting(@NotNull JSONObject authSetting) {
            this.authSetting = authSetting;
            return this;
        }
    }

}
