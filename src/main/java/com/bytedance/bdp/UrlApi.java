/*
 * Base for API handlers that need a non-empty String "url". handleApi parses the invocation into
 * UrlParams, sends a parse error through callbackResult if one is set, and otherwise calls the
 * subclass's handleRequest. CodeResultBuilder builds a callback payload holding an integer "code".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UrlApi extends BaseApiHandler {

    public UrlApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public abstract void handleRequest(@NotNull UrlParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // handleApi is final, so validation always precedes handleRequest.
        UrlParams requestParams = new UrlParams(apiInvokeInfo);
        if (requestParams.error != null) {
            callbackResult(requestParams.error);
            return;
        }

        handleRequest(requestParams, apiInvokeInfo);
    }

    public final class UrlParams {

        @Nullable
        private ApiResult error;

        @NotNull
        public final String url;

        public UrlParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // A missing value records paramMissing and a non-String records paramTypeError. Either
            // way url is left null.
            Object urlObj = apiInvokeInfo.getParam("url", String.class);
            if (urlObj instanceof String) {
                url = (String) urlObj;
            } else {
                if (urlObj == null) error = ApiErrorFactory2.ApiErrorFactory.paramMissing(apiName, "url");
                else error = ApiErrorFactory2.ApiErrorFactory.paramTypeError(apiName, "url", "String");
                url = null;
            }

            // Runs after the type check, since an empty string passes it. "" becomes paramEmpty,
            // while " " is accepted because it is not empty.
            if (url != null && url.equals("")) {
                error = ApiErrorFactory2.ApiErrorFactory.paramEmpty(apiName, "url");
            }
        }
    }

    public final static class CodeResultBuilder {
        @NotNull
        private Integer code;

        /**
         * Private; instances come only from create().
         */
        private CodeResultBuilder() {
        }

        @NotNull
        public static CodeResultBuilder create() {
            return new CodeResultBuilder();
        }

        @NotNull
        public CodeResultBuilder setCode(@NotNull Integer code) {
            this.code = code;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // Puts the code as set, null if setCode was never called.
            result.put("code", code);
            return result;
        }
    }
}
