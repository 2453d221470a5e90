/*
 * Base for file APIs that reads tempFilePath and filePath from the call's parameters and hands
 * them to a subclass's execute. invoke first builds a RequestParams, which parses the parameters.
 * If that object carries a result, the result is returned as is; otherwise execute produces the
 * reply. The class also supplies shared error results and a builder for the savedFilePath reply.
 */
package com.bytedance.bdp;

import java.io.IOException;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FileApiBase extends BaseUiApi {
    public final ApiResult illegalParam(String fileName) {
        // Uses code 20000; for example, illegalParam("filePath") gives "param:filePath illegal".
        return ApiResult.Builder.Companion.create(getApiName(), String.format("param:%s illegal", fileName), 20000).build();
    }

    public FileApiBase(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws IOException {
        RequestParams requestParams = new RequestParams(apiInvokeInfo);
        return requestParams.result != null ? requestParams.result : execute(requestParams, apiInvokeInfo);
    }

    public abstract ApiResult execute(@NotNull RequestParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo) throws IOException;

    /**
     * Builds the reply object that holds savedFilePath. Instances come only from builder(), and
     * the setter returns the builder so calls can chain.
     */
    public static final class SavedFileBuilder {
        @Nullable
        private String savedFilePath;

        private SavedFileBuilder() {}

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject json = new SandboxJsonObject();
            json.put("savedFilePath", this.savedFilePath);
            return json;
        }

        @NotNull
        public static SavedFileBuilder builder() {
            return new SavedFileBuilder();
        }

        @NotNull
        public SavedFileBuilder setSavedFilePath(@Nullable String str) {
            this.savedFilePath = str;
            return this;
        }
    }

    public final class RequestParams {
        @Nullable
        public final String filePath;
        @Nullable
        private ApiResult result;
        @Nullable
        public final String tempFilePath;

        /**
         * Both parameters are read as strings, and a missing or non-string value leaves the field
         * null rather than failing.
         */
        public RequestParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.parseParams();
            Object objTemp = apiInvokeInfo.getParam("tempFilePath", String.class);
            this.tempFilePath = (objTemp instanceof String) ? (String) objTemp : null;
            Object objFile = apiInvokeInfo.getParam("filePath", String.class);
            this.filePath = (objFile instanceof String) ? (String) objFile : null;
        }

    }

    public final ApiResult permissionDenied(String msg1, String msg2) {
        // The two arguments are joined with no separator, so callers must supply any spacing; uses
        // code 21101.
        return ApiResult.Builder.Companion.create(getApiName(), String.format("permission denied, %s%s", msg1, msg2), 21101).build();
    }

    public final ApiResult noSuchFile(String msg1, String msg2) {
        // Joins its arguments the same way as permissionDenied, with code 21103. For example,
        // noSuchFile("open ", "/a") yields "no such file or directory, open /a".
        return ApiResult.Builder.Companion.create(getApiName(), String.format("no such file or directory, %s%s", msg1, msg2), 21103).build();
    }
}
