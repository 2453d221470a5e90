/*
 * Base for API handlers that read an optional string "data" parameter. handleApi parses the
 * invocation into DataParams, reports a parse error through callbackResult if one is set, and
 * otherwise passes the parsed parameters to the subclass's handleRequest. DataResultBuilder builds
 * the callback payload with a single "data" key.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DataApi extends BaseApiHandler {

    public DataApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public abstract void handleRequest(@NotNull DataParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // handleApi is final, so every subclass request is parsed before handleRequest runs.
        DataParams requestParams = new DataParams(apiInvokeInfo);
        if (requestParams.error != null) {
            callbackResult(requestParams.error);
            return;
        }

        handleRequest(requestParams, apiInvokeInfo);
    }

    public final class DataParams {

        /**
         * When non-null, handleApi sends this instead of calling handleRequest.
         */
        @Nullable
        private ApiResult error;

        @Nullable
        public final String data;

        public DataParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            Object dataObj = apiInvokeInfo.getParam("data", String.class);
            // A missing or non-string value becomes null rather than an error.
            if (dataObj instanceof String) {
                data = (String) dataObj;
            } else {
                data = null;
            }
        }
    }

    public final static class DataResultBuilder {
        @Nullable
        private String data;

        /**
         * Private; instances come only from create().
         */
        private DataResultBuilder() {
        }

        @NotNull
        public static DataResultBuilder create() {
            return new DataResultBuilder();
        }

        @NotNull
        public DataResultBuilder setData(@Nullable String data) {
            this.data = data;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // The key is put with whatever setData stored, null if it was never called.
            result.put("data", data);
            return result;
        }
    }
}
