/*
 * Mutable holder that a failing call writes its message into; the message stays null until
 * setErrorMsg is called.
 */
package com.tt.miniapphost.entity;

import androidx.annotation.Nullable;

/** Filled in by an operation that failed, with why. */
public class ApiErrorInfo {
    @Nullable
    private String errorMsg;

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(@Nullable String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
