/*
 * Abstract API handler for temporary-file selection, plus a builder for its results. handleApi
 * reads count and sourceType into TempFileParams. Unless an error result was recorded, it calls
 * handleTempFiles, which subclasses implement and whose JSONException propagates out of handleApi.
 * The result builder packs the tempFiles and tempFilePaths arrays into a SandboxJsonObject.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class TempFileHandlerBase extends BaseContextApi3 {

    public TempFileHandlerBase(@NotNull SandboxAppApiRuntime contextService, @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity apiInfoEntity) {
        super(contextService, apiInfoEntity);
    }

    @Override public final void handleApi(@NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) throws JSONException {
        TempFileParams params = new TempFileParams(apiInvokeInfo);
        if (params.apiResult != null) {
            callbackApiResult(params.apiResult);
            return;
        }

        handleTempFiles(params, apiInvokeInfo);
    }

    /**
     * Both params may be null, since a missing or mistyped count or sourceType is passed on as
     * null rather than rejected.
     */
    public abstract void handleTempFiles(@NotNull TempFileParams params, @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) throws JSONException;

    public final class TempFileParams {
        @Nullable
        private com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult apiResult;

        @Nullable
        public final Integer count;
        @Nullable
        public final JSONArray sourceType;

        public TempFileParams(@NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // Only an Integer is kept; any other value, including a missing count, leaves count
            // null.
            Object tempCount = apiInvokeInfo.getParam("count", Integer.class);
            if (tempCount instanceof Integer) {
                count = (Integer) tempCount;
            } else {
                count = null;
            }

            // sourceType follows the same rule: only a JSONArray is kept, independently of count.
            Object tempSourceType = apiInvokeInfo.getParam("sourceType", JSONArray.class);
            if (tempSourceType instanceof JSONArray) {
                sourceType = (JSONArray) tempSourceType;
            } else {
                sourceType = null;
            }
        }
    }

    /**
     * Get an instance from create(), set both arrays, then call build(). Each build puts both
     * keys, and an unset array is passed to put as null.
     */
    public final static class TempFilesResultBuilder {

        @NotNull
        private JSONArray tempFiles;

        @NotNull
        private JSONArray tempFilePaths;

        private TempFilesResultBuilder() {
        }

        @NotNull
        public static TempFilesResultBuilder create() {
            return new TempFilesResultBuilder();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject jsonObject = new SandboxJsonObject();
            jsonObject.put("tempFiles", tempFiles);
            jsonObject.put("tempFilePaths", tempFilePaths);
            return jsonObject;
        }

        @NotNull
        public TempFilesResultBuilder setTempFilePaths(@NotNull JSONArray tempFilePaths) {
            this.tempFilePaths = tempFilePaths;
            return this;
        }

        @NotNull
        public TempFilesResultBuilder setTempFiles(@NotNull JSONArray tempFiles) {
            this.tempFiles = tempFiles;
            return this;
        }
    }
}
