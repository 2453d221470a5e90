/*
 * Makes the shared result type usable both as the service ApiResult it extends and, through that
 * class, as the contextservice ApiResult. Every fail factory here ends in the contextservice
 * builder's ApiResultFactory.create, and Creator.INSTANCE, Builder.Companion and Factory.INSTANCE
 * all refer to the same single Creator object.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The result every builder makes: it is at once the developer API result and the service
 * result, so it goes wherever either is asked for. Builder and Factory are the names service
 * callers reach the builder by.
 */
public final class ApiCallbackData extends ApiResult {
    public ApiCallbackData(@NotNull String apiName, @Nullable String failReason, int errCode, @NotNull JSONObject data) {
        super(apiName, failReason, errCode, data);
    }

    /** Instance form of the factory, reached as Companion or INSTANCE. */
    public static final class Creator {
        @NotNull
        public static final Creator INSTANCE = new Creator();

        private Creator() {
        }

        @NotNull
        public com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder createFail(
                @NotNull String apiName, @Nullable String reason, int errCode) {
            return Builder.createFail(apiName, reason, errCode);
        }
    }

    public static final class Builder {
        @NotNull
        public static final Creator Companion = Creator.INSTANCE;

        private Builder() {
        }

        @NotNull
        public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder createFail(
                @NotNull String apiName, @Nullable String reason, int errCode) {
            // Goes straight to the contextservice factory, passing reason and errCode through
            // unchanged and checking neither.
            return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                    .create(apiName, reason, errCode);
        }
    }

    public static final class Factory {
        @NotNull
        public static final Creator INSTANCE = Creator.INSTANCE;

        private Factory() {
        }
    }
}
