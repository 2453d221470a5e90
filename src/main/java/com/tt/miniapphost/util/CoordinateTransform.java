/*
 * Tests whether a latitude and longitude pair lies within the ranges of degrees; bounds are
 * inclusive, and NaN fails every comparison, so it is never valid.
 */
package com.tt.miniapphost.util;

/**
 * Checks on geographic coordinates in degrees.
 */
public final class CoordinateTransform {
    private CoordinateTransform() {
    }

    /** True when the latitude lies in [-90, 90] and the longitude in [-180, 180]. */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        return latitude >= -90D && latitude <= 90D && longitude >= -180D && longitude <= 180D;
    }
}
