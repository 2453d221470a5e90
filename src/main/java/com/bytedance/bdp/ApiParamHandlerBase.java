/*
 * Subclasses implement only handle: invoke is final and parses the parameters first. The build
 * methods give the failure results readFile-style APIs answer with, and ReadFileResultBuilder
 * shapes the success payload.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * Base of readFile and readFileSync: reads "filePath" and "encoding", answers at once.
 */
public abstract class ApiParamHandlerBase extends BaseUiApi {
    public ApiParamHandlerBase(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    public abstract ApiResult handle(@NotNull ReadFileParams params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo invokeInfo) {
        // ReadFileParams never rejects input, so handle must check both fields for null itself.
        return handle(new ReadFileParams(invokeInfo), invokeInfo);
    }

    /** suffix carries its own leading space, or is "". */
    @NotNull
    public ApiResult buildIllegalFilePath(@NotNull String api, @NotNull String suffix) {
        // The result is named by getApiName(), while api appears only in the message. For example,
        // api "readFile" with suffix " /x" gives "illegal file path, readFile /x" with code 20000.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                String.format("illegal file path, %s%s", api, suffix), 20000).build();
    }

    @NotNull
    public ApiResult buildReadPermissionDenied(@NotNull String api, @NotNull String suffix) {
        // The message has the same form as buildIllegalFilePath, but the code is 21101.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                String.format("permission denied, %s%s", api, suffix), 21101).build();
    }

    @NotNull
    public ApiResult buildReadFileFail(@NotNull String stack) {
        // stack goes into the message verbatim under code 21105, so an empty stack still yields a
        // result whose message ends after the colon.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                String.format("native exception stack: %s", stack), 21105).build();
    }

    /** Missing or non-string values are null. */
    public final class ReadFileParams {
        @Nullable
        public final String filePath;
        @Nullable
        public final String encoding;

        public ReadFileParams(@NotNull ApiInvokeInfo invokeInfo) {
            // getParam is asked for a String, and the instanceof test still guards the field, so
            // any other value type becomes null, the same as a missing key.
            Object path = invokeInfo.getParam("filePath", String.class);
            filePath = path instanceof String ? (String) path : null;
            Object enc = invokeInfo.getParam("encoding", String.class);
            encoding = enc instanceof String ? (String) enc : null;
        }
    }

    /** Text goes under "data", bytes as native buffers. */
    public static final class ReadFileResultBuilder {
        private String data;
        private JSONArray bufferData;

        /**
         * The private constructor means instances come only from create().
         */
        private ReadFileResultBuilder() {
        }

        @NotNull
        public static ReadFileResultBuilder create() {
            return new ReadFileResultBuilder();
        }

        @NotNull
        public ReadFileResultBuilder setData(@Nullable String data) {
            this.data = data;
            return this;
        }

        @NotNull
        public ReadFileResultBuilder setBufferData(@Nullable JSONArray bufferData) {
            this.bufferData = bufferData;
            return this;
        }

        @NotNull
        public SandboxJsonObject toResult() {
            SandboxJsonObject result = new SandboxJsonObject();
            // A key is written only when its value was set. If neither is set, the result is an
            // empty object; if both are set, it carries both "data" and "__nativeBuffers__".
            if (data != null) {
                result.put("data", data);
            }
            if (bufferData != null) {
                result.put("__nativeBuffers__", bufferData);
            }
            return result;
        }
    }
}
