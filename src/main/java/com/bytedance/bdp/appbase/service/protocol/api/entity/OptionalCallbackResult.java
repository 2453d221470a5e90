package com.bytedance.bdp.appbase.service.protocol.api.entity;

import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable pairing of a flag with an optional request callback; the shared disabled and enabled
 * instances both carry no listener.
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
    private final RequestCallback listener;

    public OptionalCallbackResult(boolean flag,
            @Nullable RequestCallback listener) {
        this.flag = flag;
        this.listener = listener;
    }

    @Nullable
    public final RequestCallback getListener() {
        return this.listener;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
