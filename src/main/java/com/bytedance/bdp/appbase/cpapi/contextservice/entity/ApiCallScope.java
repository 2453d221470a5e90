/*
 * Immutable description of what a caller needs before an API runs. It holds auth ids and system
 * permission names, plus a second, extra pair of the same kinds, and any of the four may be null.
 * Only the first pair is exposed through getters.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Who may call an API: a flag plus the auth scope ids and system permissions it needs, and a
 * second group of ids and permissions asked for on top; DEFAULT needs nothing.
 */
public final class ApiCallScope {
    @NotNull
    public static final ApiCallScope DEFAULT = new ApiCallScope(false, null, null, null, null);

    private final boolean restricted;
    @Nullable
    private final int[] authIds;
    @Nullable
    private final String[] permissions;
    @Nullable
    private final int[] extraAuthIds;
    @Nullable
    private final String[] extraPermissions;

    /**
     * The arrays are stored as given, not copied, so a caller that later changes its array also
     * changes what the getters return.
     */
    public ApiCallScope(boolean restricted, @Nullable int[] authIds, @Nullable String[] permissions,
            @Nullable int[] extraAuthIds, @Nullable String[] extraPermissions) {
        this.restricted = restricted;
        this.authIds = authIds;
        this.permissions = permissions;
        this.extraAuthIds = extraAuthIds;
        this.extraPermissions = extraPermissions;
    }

    /** The app permissions (auth ids) a call needs; null when none. */
    @Nullable
    public int[] getAppPermissions() {
        return authIds;
    }

    /** The system permissions a call needs; null when none. */
    @Nullable
    public String[] getSystemPermissions() {
        return permissions;
    }
}
