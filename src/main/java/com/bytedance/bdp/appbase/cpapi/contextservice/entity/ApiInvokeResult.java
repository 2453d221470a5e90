/*
 * An immutable pair that a runtime returns for each call: whether it handled the call, and an
 * optional result it answered with at once. The three constants cover the common cases, so callers
 * need not create new objects for them.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a runtime did with one call: whether it was handled, and the result when it was answered
 * at once. A handled call without a result answers later through its callback.
 */
public final class ApiInvokeResult {
    /** Not handled here. */
    @NotNull
    public static final ApiInvokeResult DEFAULT_RESULT = new ApiInvokeResult(false, null);
    /** Handled; any answer comes later. */
    @NotNull
    public static final ApiInvokeResult HANDLED = new ApiInvokeResult(true, null);
    /**
     * This is the same instance as HANDLED, so an identity check against either constant matches.
     */
    @NotNull
    public static final ApiInvokeResult SUCCESS = HANDLED;

    private final boolean handled;
    @Nullable
    private final ApiResult result;

    public ApiInvokeResult(boolean handled, @Nullable ApiResult result) {
        this.handled = handled;
        this.result = result;
    }

    public boolean isHandled() {
        return handled;
    }

    @Nullable
    public ApiResult getResult() {
        return result;
    }
}
