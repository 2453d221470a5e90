/*
 * Immutable result of a location pick; every field is final and is set once by the constructor.
 */
package com.tt.miniapphost.entity;

import androidx.annotation.Nullable;

/** What a chosen location came back as: cancelled, or its coordinates, address and name. */
public final class ActivityResultEntity {
    public final boolean cancel;
    public final double latitude;
    public final double longitude;
    @Nullable
    public final String address;
    @Nullable
    public final String name;

    /**
     * Stores the values as given: on a cancel the coordinates are still whatever the caller
     * passed, and address and name may be null.
     */
    public ActivityResultEntity(boolean cancel, double latitude, double longitude, @Nullable String address, @Nullable String name) {
        this.cancel = cancel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }
}
