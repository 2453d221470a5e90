/*
 * Immutable address for answers that pairs the caller's process type with the id of the callback
 * waiting for them; both are fixed at construction and have no setters.
 */
package com.tt.miniapphost.process.data;

import androidx.annotation.NonNull;

/** Where the answers to a call go: the calling process and the id of its waiting callback. */
public final class CrossProcessCallbackInfo {
    @NonNull
    private final String processType;
    private final int callbackId;

    public CrossProcessCallbackInfo(@NonNull String processType, int callbackId) {
        this.processType = processType;
        this.callbackId = callbackId;
    }

    @NonNull
    public String getProcessType() {
        return processType;
    }

    public int getCallbackId() {
        return callbackId;
    }
}
