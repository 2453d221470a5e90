/*
 * Base class for asynchronous URL APIs. handleApi is final: it parses the url parameter into a
 * UrlParams, reports any check failure through callbackError and stops, and otherwise hands
 * control to the subclass's handleUrl. CodeResultBuilder builds a result that carries an integer
 * code.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UrlRequestHandler extends BaseApiHandler {

    /**
     * Holds the parsed url. When errorResult is set, url may be null and must not be used.
     */
    public final class UrlParams {
        @NotNull
        public final String url;
        @Nullable
        private ApiResult errorResult;

        public UrlParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String urlValue;
            String apiName = apiInvokeInfo.getApiName();
            Object value = apiInvokeInfo.getParam("url", String.class);
            if (value instanceof String) {
                urlValue = (String) value;
            } else {
                // A missing url gives a missing-parameter error and a non-string value gives a
                // type error. In both cases url ends up null, so the empty check below does not
                // apply.
                if (value == null) {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamMissing(apiName, "url");
                } else {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(apiName, "url", "String");
                }
                urlValue = null;
            }
            this.url = urlValue;
            String str = this.url;
            boolean isEmpty = false;
            // A url that is present but empty ("") is rejected as an invalid value;
            // whitespace-only strings still pass.
            if (str != null && str.equals("")) {
                isEmpty = true;
            }
            if (isEmpty) {
                this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamValueInvalid(apiName, "url");
            }
        }
    }

    /**
     * Runs only with a validated, non-empty url, and returns nothing.
     */
    public abstract void handleUrl(@NotNull UrlParams urlParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        UrlParams urlParams = new UrlParams(apiInvokeInfo);
        if (urlParams.errorResult != null) {
            callbackError(urlParams.errorResult);
            return;
        }
        handleUrl(urlParams, apiInvokeInfo);
    }

    public UrlRequestHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public static final class CodeResultBuilder {
        @NotNull
        private Integer code;

        private CodeResultBuilder() {
        }

        @NotNull
        public static CodeResultBuilder create() {
            return new CodeResultBuilder();
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult callbackResult = new CallbackResult();
            callbackResult.put("code", this.code);
            return callbackResult;
        }

        @NotNull
        public CodeResultBuilder setCode(@NotNull Integer num) {
            this.code = num;
            return this;
        }
    }
}
