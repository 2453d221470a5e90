/*
 * Wraps the given SandboxJsonObject as it is, storing the reference without copying it, and hands
 * it back from getJsonObject.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The parameters of an onSocketTaskStateChange event (see SocketResultBuilder).
 */
public final class SocketMessage implements ApiParams {
    @NotNull
    private final SandboxJsonObject data;

    public SocketMessage(@NotNull SandboxJsonObject data) {
        this.data = data;
    }

    @NotNull
    @Override
    public SandboxJsonObject getJsonObject() {
        return data;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue(@NotNull String key) {
        // The cast is unchecked: asking for the wrong T fails with a ClassCastException where the
        // result is used.
        return (T) data.get(key);
    }
}
