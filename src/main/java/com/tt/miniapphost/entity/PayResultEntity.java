/*
 * Immutable answer whose three values are fixed in the constructor and exposed only through
 * getters; the message may be null.
 */
package com.tt.miniapphost.entity;

import androidx.annotation.Nullable;

/**
 * The host's answer to an activity result after a payment it started: whether the result was its
 * own, and if so the payment's code (0 paid) and message.
 */
public class PayResultEntity {
    private final boolean handled;
    private final int code;
    @Nullable
    private final String message;

    public PayResultEntity(boolean handled, int code, @Nullable String message) {
        this.handled = handled;
        this.code = code;
        this.message = message;
    }

    /**
     * False tells the caller that the activity result was not the host's own.
     */
    public boolean isHandled() {
        return handled;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
