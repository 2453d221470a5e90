/*
 * Base for APIs that take a required string "scope" argument. handleApi parses it through
 * ScopeParam. A null or non-string scope is answered at once with the parse error; otherwise the
 * call goes to the subclass's handle. The three fail helpers each send an error result with a
 * fixed code, and DataBuilder wraps a JSON payload, giving subclasses ready-made error and data
 * results.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class ContextServiceApi extends BaseContextApi3 {

    public final class ScopeParam {
        /**
         * Stays null when scope is a String; otherwise it holds the error that handleApi returns
         * in place of calling handle.
         */
        @Nullable
        private ApiResult fallbackError;

        @NotNull
        public final String scope;

        public ScopeParam(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object value = apiInvokeInfo.getParam("scope", String.class);
            if (value instanceof String) {
                this.scope = (String) value;
            } else if (value == null) {
                this.fallbackError = ApiErrorFactory2.ApiErrorFactory.createParamNullError(apiName, "scope");
                this.scope = null;
            } else {
                this.fallbackError = ApiErrorFactory2.ApiErrorFactory.createParamTypeError(apiName, "scope", "String");
                this.scope = null;
            }
        }
    }

    /**
     * Wraps a single JSONObject under the key "data"; the constructor is private, so instances
     * come only from create(), and each build makes a new object from the current field.
     */
    public static final class DataBuilder {

        @NotNull
        private JSONObject data;

        private DataBuilder() {
        }

        @NotNull
        public static DataBuilder create() {
            return new DataBuilder();
        }

        @NotNull
        public DataBuilder setData(@NotNull JSONObject jSONObject) {
            this.data = jSONObject;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            sandboxJsonObject.put("data", this.data);
            return sandboxJsonObject;
        }
    }

    public abstract void handle(@NotNull ScopeParam scopeParam, @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Reports code 21101 for the current API name, with the message "invalid scope".
     */
    public final void failInvalidScope() {
        String apiName = getApiName();
        String format = String.format("invalid scope");
        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, format, 21101).build());
    }

    /**
     * Follows the same pattern as failInvalidScope, but with code 21105.
     */
    public final void failWithEmpty() {
        String apiName = getApiName();
        String format = String.format("");
        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, format, 21105).build());
    }

    /**
     * Uses code 21102. str becomes the message unchanged, since the "%s" format adds no text; for
     * example, "bad x" stays "bad x".
     */
    public final void failWithParam(@NotNull String str) {
        String apiName = getApiName();
        String format = String.format("%s", str);
        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, format, 21102).build());
    }

    public ContextServiceApi(@NotNull AppContext sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }

    /**
     * The error check must come first: after a parse error scope is null, and handle is never
     * called with it.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ScopeParam scopeParam = new ScopeParam(apiInvokeInfo);
        ApiResult fallbackError = scopeParam.fallbackError;
        if (fallbackError != null) {
            callbackResult(fallbackError);
        } else {
            handle(scopeParam, apiInvokeInfo);
        }
    }
}
