/*
 * Gives access to a call's parameters, either as one JSON object or as a single value looked up by
 * name and expected class.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContextDataProvider {

    @NotNull
    SandboxJsonObject getParams();

    @Nullable
    Object getValue(@NotNull String name, @NotNull Class<?> clazz);

}
