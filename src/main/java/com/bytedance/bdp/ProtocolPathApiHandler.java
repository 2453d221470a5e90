/*
 * Synchronous base for APIs that take an optional protocolPath. doInvoke parses a ProtocolParams
 * and returns the subclass's handleParams result directly instead of calling back. ResultBuilder
 * wraps an absPath into a CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProtocolPathApiHandler extends BaseSyncApiHandler {
    public ProtocolPathApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    /**
     * Returns the stored error when one is present. The returned value is itself the API's answer,
     * so nothing goes through a callback here.
     */
    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ProtocolParams params = new ProtocolParams(apiInvokeInfo);

        if (params.error != null) {
            return params.error;
        }

        return handleParams(params, apiInvokeInfo);
    }

    public abstract ApiResult handleParams(@NotNull ProtocolParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class ProtocolParams {
        @Nullable
        public final String protocolPath;
        @Nullable
        private ApiResult error;

        public ProtocolParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            // No error is recorded here: a missing or non-String protocolPath just leaves the
            // field null, so handleParams must handle null.
            Object ___protocolPath = apiInvokeInfo.getParam("protocolPath", String.class);
            if (___protocolPath instanceof String) {
                this.protocolPath = (String) ___protocolPath;
            } else {
                this.protocolPath = null;
            }
        }
    }

    public static final class ResultBuilder {
        @Nullable
        private String absPath;

        private ResultBuilder() {

        }

        @NotNull
        public static ResultBuilder create() {
            return new ResultBuilder();
        }

        @NotNull
        public ResultBuilder setAbsPath(@Nullable String absPath) {
            this.absPath = absPath;
            return this;
        }

        /**
         * absPath is null if setAbsPath was never called or was given null, and it is put under
         * "absPath" as is.
         */
        @NotNull
        public CallbackResult toResult() {
            CallbackResult result = new CallbackResult();
            result.put("absPath", absPath);
            return result;
        }
    }
}
