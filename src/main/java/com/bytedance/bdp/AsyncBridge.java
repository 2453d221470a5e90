/*
 * Callback-style bridge: request sends a named string payload with optional extras and reports
 * through Callback2, prefetch takes a list of names, and Resolver turns a name, payload and extras
 * into a string.
 */
package com.bytedance.bdp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncBridge {
    void request(@NotNull String name, @NotNull String data, @Nullable CardExtras extras, @Nullable Callback2 callback);

    void prefetch(@NotNull List<String> names, @Nullable CardExtras extras);

    public interface Resolver {
        @NotNull
        String resolve(@NotNull String name, @NotNull String data, @Nullable CardExtras extras);
    }

    public interface Callback2 {
        void onError(@NotNull Permission permission);

        void onComplete();
    }
}
