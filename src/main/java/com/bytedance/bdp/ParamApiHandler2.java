/*
 * Abstract API handler that parses the invocation's parameters into BindPhoneParams before any
 * subclass code runs. handleApi is final: it either finishes early with a result held by the
 * parsed params, or passes them with the original invocation to handleWithParams. DetailBuilder is
 * a separate helper that wraps a JSON object under the key "detail".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 类功能描述：参数 apihandler
 */
public abstract class ParamApiHandler2 extends BaseApiHandler {

    public ParamApiHandler2(@NotNull AppContext context,@NotNull ApiInfoEntity apiName) {
        super(context,apiName);

    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        BindPhoneParams bindPhoneParams=new BindPhoneParams(invokeInfo);
        // A non-null entity ends the call through finish, and handleWithParams is not invoked.
        if (bindPhoneParams.entity != null) {
            finish(bindPhoneParams.entity);
            return;
        }
        handleWithParams(bindPhoneParams,invokeInfo);
    }

    public abstract void handleWithParams(@NotNull BindPhoneParams params, @NotNull ApiInvokeInfo invokeInfo);

    public final class BindPhoneParams {

        @Nullable
        private ApiResult entity;

        @NotNull
        public final Boolean disableBindPhoneNumber;
        public BindPhoneParams(@NotNull ApiInvokeInfo invokeInfo) {
            // {"disableBindPhoneNumber":false}
            Object flag = invokeInfo.getParam("disableBindPhoneNumber", Boolean.class);
            // Any value that is not a Boolean, including null when the key is absent, becomes
            // FALSE; {"disableBindPhoneNumber":true} gives TRUE.
            disableBindPhoneNumber = flag instanceof Boolean ? (Boolean) flag : Boolean.FALSE;
        }
    }
    public static final class DetailBuilder {

        @Nullable
        private JSONObject detail;

        private DetailBuilder() {
        }

        @NotNull
        public static DetailBuilder create() {
            return new DetailBuilder();
        }

        @NotNull
        public DetailBuilder setDetail(@Nullable JSONObject detail) {
            this.detail = detail;
            return this;
        }

        /**
         * Creates a new SandboxJsonObject on each call, holding whatever setDetail last stored.
         */
        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject detail = new SandboxJsonObject();
            detail.put("detail", this.detail);
            return detail;
        }

    }


}
