/*
 * Immutable pair of two booleans; empty and DEFAULT name one shared instance with both flags
 * false, so either field gives callers the same object by reference.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class FlagPair {
    @JvmField
    @NotNull
    public static final FlagPair empty = new FlagPair(false, false);
    @JvmField @NotNull public static final FlagPair DEFAULT = empty;
    private final boolean primary;
    private final boolean secondary;

    public FlagPair(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final boolean getPrimary() {
        return this.primary;
    }

    public final boolean getSecondary() {
        return this.secondary;
    }
}
