package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a service runtime did with a call: the flag tells whether a handler took it, and the
 * listener holds the answer when it came at once (null when it comes later through the
 * request's callback). The shared disabled and enabled instances both carry no answer.
 */
public final class OptionalCallbackResult {
    @JvmField
    @NotNull
    public static final OptionalCallbackResult disabled = new OptionalCallbackResult(false, null);
    @JvmField
    @NotNull
    public static final OptionalCallbackResult enabled = new OptionalCallbackResult(true, null);

    private final boolean flag;

    @Nullable
    private final ApiResult listener;

    public OptionalCallbackResult(boolean flag,
            @Nullable ApiResult listener) {
        this.flag = flag;
        this.listener = listener;
    }

    @Nullable
    public final ApiResult getListener() {
        return this.listener;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
