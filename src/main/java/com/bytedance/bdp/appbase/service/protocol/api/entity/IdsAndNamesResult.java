/*
 * Immutable holder of a validity flag with an optional id array and an optional name array. The
 * arrays are kept as passed in, and the getters return those same references, so changing an array
 * elsewhere changes what this object reports. empty and DEFAULT are one shared instance: it is
 * invalid and both arrays are null.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdsAndNamesResult {
    @JvmField
    @NotNull
    public static final IdsAndNamesResult empty = new IdsAndNamesResult(false, null, null, null, null);
    @JvmField @NotNull public static final IdsAndNamesResult DEFAULT = empty;

    private final boolean valid;

    @Nullable
    private final int[] ids;

    @Nullable
    private final String[] names;

    // the last two arguments are accepted but not stored
    public IdsAndNamesResult(boolean valid, @Nullable int[] ids, @Nullable String[] names,
            @Nullable int[] extraIds, @Nullable String[] extraNames) {
        this.valid = valid;
        this.ids = ids;
        this.names = names;
    }

    @Nullable
    public final int[] getIds() {
        return this.ids;
    }

    @Nullable
    public final String[] getNames() {
        return this.names;
    }

    public final boolean isValid() {
        return this.valid;
    }
}
