/*
 * A caller can take the whole JSON or look up one value, whose type T is inferred at the call
 * site.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The parameters of one service call: all of them as JSON, or one by name.
 */
public interface ApiParams {
    @NotNull
    SandboxJsonObject getJsonObject();

    @Nullable
    <T> T getValue(@NotNull String key);
}
