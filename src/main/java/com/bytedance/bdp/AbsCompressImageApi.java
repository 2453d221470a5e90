/*
 * Parses a compressImage call before any work is done. handleApi builds CompressImageParams and
 * answers at once with its error when src is missing or not a string. Otherwise it passes the
 * parsed params to the subclass's compressImage, which answers through CompressImageResultBuilder.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base of compressImage: reads "src" and "quality" (0 to 100, 80 when absent) and answers with
 * the compressed temp file.
 */
public abstract class AbsCompressImageApi extends BaseContextApi3 {
    private static final int DEFAULT_QUALITY = 80;

    public AbsCompressImageApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void compressImage(@NotNull CompressImageParams params, @NotNull ApiInvokeInfo invokeInfo);

    /**
     * Final, so every subclass goes through the same check and compressImage never sees a call
     * whose src failed.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        CompressImageParams params = new CompressImageParams(invokeInfo);
        if (params.error != null) {
            callbackResult(params.error);
            return;
        }
        compressImage(params, invokeInfo);
    }

    public final class CompressImageParams {
        @NotNull
        public final String src;
        public final int quality;
        @Nullable
        private ApiResult error;

        public CompressImageParams(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object srcValue = invokeInfo.getParam("src", String.class);
            if (srcValue instanceof String) {
                src = (String) srcValue;
            } else {
                // Empty so the final field is always assigned; the error makes handleApi answer
                // before the value is ever read.
                src = "";
                // A null value means the parameter was not sent; anything else means it has the
                // wrong type.
                error = srcValue == null
                        ? ApiErrorFactory2.missing(apiName, "src")
                        : ApiErrorFactory2.wrongType(apiName, "src", "String");
            }
            Object qualityValue = invokeInfo.getParam("quality", Integer.class);
            // Only a Number counts; a missing or non-numeric value falls back to DEFAULT_QUALITY.
            int value = qualityValue instanceof Number ? ((Number) qualityValue).intValue() : DEFAULT_QUALITY;
            // Clamps to 0..100: 150 becomes 100, -5 becomes 0, and 80 stays 80.
            quality = Math.max(0, Math.min(100, value));
        }
    }

    public static final class CompressImageResultBuilder {
        private String tempFilePath;

        private CompressImageResultBuilder() {
        }

        @NotNull
        public static CompressImageResultBuilder create() {
            return new CompressImageResultBuilder();
        }

        @NotNull
        public CompressImageResultBuilder setTempFilePath(@Nullable String tempFilePath) {
            // Returns the same builder, so calls chain as create().setTempFilePath(p).build().
            this.tempFilePath = tempFilePath;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            return new CallbackResult().put("tempFilePath", tempFilePath);
        }
    }
}
