/*
 * Splits handling in two. The final handleApi parses sourceType and maxDuration into
 * ChooseMediaParamParser and hands them to the subclass's handleParams. Subclasses then answer
 * through the cancel path, the invalid-file path or CallbackParamBuilder.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * Base of chooseVideo: reads "sourceType" (album, camera) and "maxDuration" and answers with the
 * chosen file.
 */
public abstract class ChooseMediaApiBase extends BaseContextApi3 {
    public ChooseMediaApiBase(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void handleParams(@NotNull ChooseMediaParamParser params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        // Parsing never fails the call; bad or missing values simply arrive as null fields.
        handleParams(new ChooseMediaParamParser(invokeInfo), invokeInfo);
    }

    /** The user left the picker without choosing. */
    public void callbackCancel() {
        // Reported as an ordinary failure with the message "cancel", not as a separate outcome.
        callbackFail("cancel");
    }

    /** The chosen file is missing or unreadable. */
    public void callbackInvalidFile() {
        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "invalid file", 21100).build());
    }

    /** Both are null when absent or of another type. */
    public final class ChooseMediaParamParser {
        @Nullable
        public final JSONArray sourceTypes;
        @Nullable
        public final Number duration;

        public ChooseMediaParamParser(@NotNull ApiInvokeInfo invokeInfo) {
            Object types = invokeInfo.getParam("sourceType", JSONArray.class);
            // The instanceof checks cover the case where getParam yields an object of another
            // type, which is then treated as absent.
            sourceTypes = types instanceof JSONArray ? (JSONArray) types : null;
            Object maxDuration = invokeInfo.getParam("maxDuration", Integer.class);
            // Nothing here checks the range, so zero or negative durations pass through.
            duration = maxDuration instanceof Number ? (Number) maxDuration : null;
        }
    }

    /**
     * Single-use builder: each setter puts one fixed key, and build returns the same
     * CallbackResult rather than a copy.
     */
    public static final class CallbackParamBuilder {
        private final CallbackResult result = new CallbackResult();

        private CallbackParamBuilder() {
        }

        @NotNull
        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        @NotNull
        public CallbackParamBuilder tempFilePath(@Nullable String tempFilePath) {
            // In org.json a null path removes the key, so the answer then has no tempFilePath
            // field at all.
            result.put("tempFilePath", tempFilePath);
            return this;
        }

        /** Bytes. */
        @NotNull
        public CallbackParamBuilder size(long size) {
            result.put("size", size);
            return this;
        }

        @NotNull
        public CallbackParamBuilder width(int width) {
            result.put("width", width);
            return this;
        }

        @NotNull
        public CallbackParamBuilder height(int height) {
            result.put("height", height);
            return this;
        }

        /** Seconds. */
        @NotNull
        public CallbackParamBuilder duration(int duration) {
            result.put("duration", duration);
            return this;
        }

        @NotNull
        public CallbackResult build() {
            return result;
        }
    }
}
