/*
 * invoke reads base64Data into a Base64Params; if the parameter is missing or not a string it
 * answers with that error at once, else it passes the parsed params to the subclass's
 * handleSyncApi. FileResultBuilder then wraps the temp file path a subclass produces into the
 * callback result.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base of synchronous APIs that take base64 data ("base64Data") and answer with a temp file.
 */
public abstract class Base64ParamApiBase extends BaseUiApi {
    public Base64ParamApiBase(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    public abstract ApiResult handleSyncApi(@NotNull Base64Params params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo invokeInfo) {
        Base64Params params = new Base64Params(invokeInfo);
        if (params.error != null) {
            return params.error;
        }
        return handleSyncApi(params, invokeInfo);
    }

    /**
     * Inner class, so each Base64Params is tied to the API instance that made it; error stays null
     * only when base64Data held a String, and invoke checks it before handleSyncApi sees the
     * params.
     */
    public final class Base64Params {
        @NotNull
        public final String base64Data;
        @Nullable
        private ApiResult error;

        public Base64Params(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object value = invokeInfo.getParam("base64Data", String.class);
            if (value instanceof String) {
                base64Data = (String) value;
            } else {
                base64Data = "";
                // A null value means the parameter was absent; any other non-String value, such as
                // a number, is a wrong-type error that names String as the expected type.
                error = value == null
                        ? ApiErrorFactory2.missing(apiName, "base64Data")
                        : ApiErrorFactory2.wrongType(apiName, "base64Data", "String");
            }
        }
    }

    public static final class FileResultBuilder {
        private String tempFilePath;

        private FileResultBuilder() {
        }

        @NotNull
        public static FileResultBuilder create() {
            return new FileResultBuilder();
        }

        @NotNull
        public FileResultBuilder tempFilePath(@Nullable String tempFilePath) {
            this.tempFilePath = tempFilePath;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            // Makes a fresh CallbackResult on each call, holding the path last set.
            return new CallbackResult().put("tempFilePath", tempFilePath);
        }
    }
}
