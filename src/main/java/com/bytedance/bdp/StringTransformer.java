/*
 * A single-method interface that maps a non-null string to a non-null string.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface StringTransformer {
    @NotNull
    String transform(@NotNull String str);
}
