/*
 * Holds a success, cancel or failure outcome until the API name is known, then turns it into a
 * built result through ApiResult's factory.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An answer built where the call was handled (a pay result): success, cancelled, or failed with a
 * message; made into the API's result once the API name is known.
 */
public final class ApiParcelableCallbackData {
    private final boolean success;
    private final boolean cancel;
    @Nullable
    private String message;

    public ApiParcelableCallbackData(boolean success, boolean cancel) {
        this.success = success;
        this.cancel = cancel;
    }

    /**
     * Chainable. The message is used only for a failure that is not a cancel.
     */
    @NotNull
    public ApiParcelableCallbackData message(@Nullable String message) {
        this.message = message;
        return this;
    }

    @NotNull
    public ApiResult toApiCallbackData(@NotNull String apiName) {
        if (success) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, (com.bytedance.bdp.CallbackResult) null).build();
        }
        // Cancel wins over the message. For apiName pay, a cancel gives errMsg pay:fail cancel and
        // a null message gives pay:fail, both with errCode 0.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, cancel ? "cancel" : message, 0).build();
    }
}
