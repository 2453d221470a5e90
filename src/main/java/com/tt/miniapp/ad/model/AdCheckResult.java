/*
 * Immutable result of an ad unit check: a success flag, plus an error code and an optional message
 * for a refusal.
 */
package com.tt.miniapp.ad.model;

import androidx.annotation.Nullable;

/**
 * Whether an ad unit may be used, and if not, the error to answer with.
 */
public class AdCheckResult {
    public final boolean success;
    /**
     * Read only when success is false; the constructor does not tie the two together.
     */
    public final int errorCode;
    @Nullable
    public final String errorMsg;

    public AdCheckResult(boolean success, int errorCode, @Nullable String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
