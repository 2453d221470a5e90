/*
 * Immutable pair of flags describing an API's background behaviour, fixed in the constructor.
 * DEFAULT is a shared instance with both flags false.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * Whether an API keeps running when the app goes to the background, and whether it is refused
 * there; DEFAULT sets neither.
 */
public final class ApiAccessPolicy {
    @NotNull
    public static final ApiAccessPolicy DEFAULT = new ApiAccessPolicy(false, false);

    private final boolean keepInBackground;
    private final boolean refuseInBackground;

    public ApiAccessPolicy(boolean keepInBackground, boolean refuseInBackground) {
        this.keepInBackground = keepInBackground;
        this.refuseInBackground = refuseInBackground;
    }
}
