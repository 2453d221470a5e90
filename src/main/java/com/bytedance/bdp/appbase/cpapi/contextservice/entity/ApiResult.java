/*
 * Carries one API call's outcome and turns it into the JSON object that holds errMsg. Every result
 * is made by ApiResultBuilder. A factory method fixes the name, the fail reason and the code, the
 * responseData family fills the payload, and build() turns it all into an ApiCallbackData. The
 * nested holders and the Creator instance only forward to
 * ApiResultBuilder.ApiResultFactory.create, so every route yields the same kind of result.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import com.bytedance.bdp.CallbackResult;
import com.bytedance.bdp.SandboxJsonObject;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Outcome of one developer API call as JS receives it: the payload fields plus
 * errMsg "name:ok" or "name:fail reason". errCode is the runtime's own code (0 when ok).
 *
 * One builder, ApiResultBuilder, makes every result; the nested Builder, ApiResultFactory and
 * Factory holders (and their Companion / INSTANCE) are the other names callers reach it by.
 * The service side's ApiResult and ApiCallbackData are the same result under the names of that
 * side: each extends this class, and the builder makes ApiCallbackData, so one result fits all
 * three.
 */
public class ApiResult {
    /**
     * This is the prefix of errMsg in both the ok and the fail form.
     */
    @NotNull
    private final String apiName;
    /**
     * Null marks success. Any non-null value, even an empty one, marks failure.
     */
    @Nullable
    private final String failReason;
    /**
     * Stored as given. Nothing ties it to failReason, so a failure can carry 0.
     */
    private final int errCode;
    @NotNull
    private final JSONObject data;

    protected ApiResult(@NotNull String apiName, @Nullable String failReason, int errCode, @NotNull JSONObject data) {
        this.apiName = apiName;
        this.failReason = failReason;
        this.errCode = errCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return failReason == null;
    }

    public int getErrCode() {
        return errCode;
    }

    @NotNull
    public String getErrMsg() {
        if (failReason == null) {
            return apiName + ":ok";
        }
        // For apiName getStorage: a null reason gives getStorage:ok, an empty one gives
        // getStorage:fail, and "no key" gives getStorage:fail no key.
        return failReason.isEmpty() ? apiName + ":fail" : apiName + ":fail " + failReason;
    }

    /** The payload without errMsg. */
    @NotNull
    public JSONObject getData() {
        return data;
    }

    @NotNull
    public JSONObject toJson() {
        // A fresh object is built on each call, so serialising never changes the stored payload.
        JSONObject json = new JSONObject();
        try {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, data.opt(key));
            }
            // Written after the payload, so an errMsg key inside the payload is always replaced by
            // the computed message.
            json.put("errMsg", getErrMsg());
        } catch (JSONException ignored) {
            // keys come from a JSONObject, so put cannot fail
        }
        return json;
    }

    @Override
    public String toString() {
        // Same content as toJson, errMsg included.
        return toJson().toString();
    }

    /** The one builder of results. */
    public static final class ApiResultBuilder {
        /**
         * Lets callers write ApiResultBuilder.Companion.create(...) in the style of a companion
         * object. It points to the one shared Creator instance.
         */
        @NotNull
        public static final Creator Companion = Creator.INSTANCE;

        @NotNull
        private final String apiName;
        @Nullable
        private final String failReason;
        private final int errCode;
        /**
         * Starts empty and gathers every responseData and put call. A later value for the same key
         * replaces the earlier one.
         */
        @NotNull
        private final JSONObject data = new JSONObject();

        /**
         * Package-private, so outside this package the factory methods are the only way in, and
         * they keep failReason non-null for failures.
         */
        ApiResultBuilder(@NotNull String apiName, @Nullable String failReason, int errCode) {
            this.apiName = apiName;
            this.failReason = failReason;
            this.errCode = errCode;
        }

        /** Copies every field of the given object into the payload. */
        @NotNull
        public ApiResultBuilder responseData(@Nullable JSONObject json) {
            // Null adds nothing. Fields are copied one by one through put into the builder's own
            // payload object, not into the argument.
            if (json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    put(key, json.opt(key));
                }
            }
            return this;
        }

        // The same, for each kind of payload and under each name callers use.
        @NotNull public ApiResultBuilder responseData(@Nullable CallbackResult data) { return responseData(data == null ? null : data.toJson()); }
        @NotNull public ApiResultBuilder responseData(@Nullable SandboxJsonObject data) { return responseData(data == null ? null : data.toJson()); }
        @NotNull public ApiResultBuilder setResponseData(@Nullable CallbackResult data) { return responseData(data); }
        @NotNull public ApiResultBuilder setResponseData(@Nullable SandboxJsonObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder setResponseData(@Nullable JSONObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder setCallbackResult(@Nullable CallbackResult data) { return responseData(data); }
        @NotNull public ApiResultBuilder setCallbackResult(@Nullable SandboxJsonObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder setCallbackResult(@Nullable JSONObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder setData(@Nullable CallbackResult data) { return responseData(data); }
        @NotNull public ApiResultBuilder setData(@Nullable SandboxJsonObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder setData(@Nullable JSONObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder withData(@Nullable CallbackResult data) { return responseData(data); }
        @NotNull public ApiResultBuilder withData(@Nullable SandboxJsonObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder withData(@Nullable JSONObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder extraInfo(@Nullable CallbackResult data) { return responseData(data); }
        @NotNull public ApiResultBuilder extraInfo(@Nullable SandboxJsonObject data) { return responseData(data); }
        @NotNull public ApiResultBuilder extraInfo(@Nullable JSONObject data) { return responseData(data); }

        @NotNull
        public ApiResultBuilder put(@NotNull String key, @Nullable Object value) {
            try {
                data.put(key, value);
            } catch (JSONException ignored) {
                // only a NaN or infinite number is refused; it is left out
            }
            return this;
        }

        @NotNull
        public ApiCallbackData build() {
            // The failure state, message and code come only from the factory arguments. The
            // payload is everything gathered so far.
            return new ApiCallbackData(apiName, failReason, errCode, data);
        }

        public static final class ApiResultFactory {
            private ApiResultFactory() {
            }

            @NotNull
            public static ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
                return new ApiResultBuilder(apiName, reason == null ? "" : reason, errCode);
            }

            /** An ok result carrying the given payload (none when null). */
            @NotNull
            public static ApiResultBuilder create(@NotNull String apiName, @Nullable CallbackResult data) {
                // No fail reason and errCode 0, so isSuccess is true. A null payload leaves it
                // empty.
                return new ApiResultBuilder(apiName, null, 0).responseData(data);
            }

            @NotNull
            public static ApiResultBuilder create(@NotNull String apiName, @Nullable SandboxJsonObject data) {
                // Starts from an empty ok result, then copies the sandbox object's fields in.
                return create(apiName, (CallbackResult) null).responseData(data);
            }

            @NotNull
            public static ApiResultBuilder createOkWithData(@NotNull String apiName, @Nullable CallbackResult data) {
                return create(apiName, data);
            }

            @NotNull
            public static ApiResultBuilder createOkWithData(@NotNull String apiName, @Nullable SandboxJsonObject data) {
                return create(apiName, data);
            }

            /** A failure with no reason text. */
            @NotNull
            public static ApiResultBuilder createFailed(@NotNull String apiName) {
                // errMsg is just apiName:fail, with errCode 0.
                return create(apiName, "", 0);
            }

            /**
             * This and the methods below are aliases of create(apiName, reason, errCode) under
             * other names. Each gives the same failure builder.
             */
            @NotNull
            public static ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder createWithCode(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder createError(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder error(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder failure(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder buildFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }

            @NotNull
            public static ApiResultBuilder buildSetStorageFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                return create(apiName, reason, errCode);
            }
        }

        @NotNull
        public static ApiResultBuilder fail(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultFactory.create(apiName, reason, errCode);
        }
    }

    /** Instance form of the factory, reached as Companion or INSTANCE. */
    public static final class Creator {
        /**
         * The one shared instance. Every Companion and INSTANCE field in this file points to it.
         */
        @NotNull
        public static final Creator INSTANCE = new Creator();

        private Creator() {
        }

        /**
         * The instance methods forward to the static factory, so their results match the static
         * routes exactly.
         */
        @NotNull
        public ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        @NotNull
        public ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }

    /**
     * A static holder that adds ok shortcuts to the fail aliases. createOk and success give an ok
     * result with an empty payload.
     */
    public static final class Builder {
        @NotNull
        public static final Creator Companion = Creator.INSTANCE;

        private Builder() {
        }

        @NotNull
        public static ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        @NotNull
        public static ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        @NotNull
        public static ApiResultBuilder failure(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        @NotNull
        public static ApiResultBuilder createOk(@NotNull String apiName) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, (CallbackResult) null);
        }

        @NotNull
        public static ApiResultBuilder success(@NotNull String apiName) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, (CallbackResult) null);
        }

        /**
         * Reached as ApiResult.Builder.Factory.createFail. It gives the same failure builder as
         * every other route.
         */
        public static final class Factory {
            private Factory() {
            }

            @NotNull
            public static ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
            }
        }
    }

    /**
     * A second ApiResultFactory, at the top level of ApiResult and separate from the one nested in
     * ApiResultBuilder. It only forwards there.
     */
    public static final class ApiResultFactory {
        @NotNull
        public static final Creator Companion = Creator.INSTANCE;

        private ApiResultFactory() {
        }

        @NotNull
        public static ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }

    /**
     * Exposes the shared Creator as INSTANCE, alongside static failure aliases.
     */
    public static final class Factory {
        @NotNull
        public static final Creator INSTANCE = Creator.INSTANCE;

        private Factory() {
        }

        @NotNull
        public static ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        @NotNull
        public static ApiResultBuilder error(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }
}
