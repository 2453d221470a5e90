/*
 * Carries close arguments; code stays mutable after construction, while reason is fixed.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.Nullable;

/**
 * How to close a socket: the close code (null for none) and the reason.
 */
public class CloseSocketParams {
    @Nullable
    public Integer code;
    @Nullable
    public final String reason;

    public CloseSocketParams(@Nullable Integer code, @Nullable String reason) {
        this.code = code;
        this.reason = reason;
    }
}
