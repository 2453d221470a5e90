/*
 * Base for context APIs that require a non-empty string parameter named url. handleApi parses each
 * invocation into a UrlParams; when validation has stored an error entity, that entity is sent
 * back and the subclass is never called, otherwise handleUrl receives the url. CodeBuilder builds
 * a result object that holds a single "code" value.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UrlCodeApi extends BaseContextApi3 {

    public UrlCodeApi(@NotNull SandboxAppApiRuntime appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public final class UrlParams {

        @NotNull
        public final String url;

        @Nullable
        private ApiResult urlEntity;

        public UrlParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object rawUrl = apiInvokeInfo.getParam("url", String.class);
            String value;
            if (rawUrl instanceof String) {
                value = (String) rawUrl;
            } else {
                // An absent url gives a missing-parameter error and a value of another type gives
                // a type error naming "String". In both cases url is left null.
                urlEntity = rawUrl == null
                        ? ApiErrorFactory.INSTANCE.missingParam(apiName, "url")
                        : ApiErrorFactory.INSTANCE.buildParamTypeError(apiName, "url", "String");
                value = null;
            }
            this.url = value;

            // An empty string passes the type check but is then replaced by a param-empty error,
            // so a url that reaches handleUrl is never null or "".
            if (this.url != null && this.url.equals("")) {
                urlEntity = ApiErrorFactory.INSTANCE.paramEmpty(apiName, "url");
            }
        }
    }

    public abstract void handleUrl(@NotNull UrlParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        UrlParams params = new UrlParams(apiInvokeInfo);
        // The error entity is the call's only result; handleUrl runs only when validation passed.
        if (params.urlEntity != null) {
            callbackResult(params.urlEntity);
            return;
        }
        handleUrl(params, apiInvokeInfo);
    }

    public static final class CodeBuilder {

        @NotNull
        private Integer code;

        private CodeBuilder() {
        }

        @NotNull
        public static CodeBuilder create() {
            return new CodeBuilder();
        }

        @NotNull
        public CodeBuilder setCode(@NotNull Integer code) {
            // Returns itself so that calls can be chained before build().
            this.code = code;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject object = new SandboxJsonObject();
            // If setCode was never called, code is null here and is put as such.
            object.put("code", code);
            return object;
        }
    }
}
