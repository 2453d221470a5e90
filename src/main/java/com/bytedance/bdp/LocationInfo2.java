/*
 * Mutable holder for a position fix, with coordinates, speed, altitude, accuracy values and an
 * address, plus error codes for failed or invalid locations.
 */
package com.bytedance.bdp;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LocationInfo2 {
  @JvmField
  public double latitude;
  @JvmField
  public double longitude;
  @JvmField
  public double speed;
  @JvmField
  public double accuracy;
  @NotNull
  @JvmField
  public String address;
  @JvmField
  public double horizontalAccuracy;
  @JvmField
  public double verticalAccuracy;
  @JvmField
  public double altitude;

  public enum LocationErrorCode {
    LOCATE_FAIL, INVALID_LAT_LNG
  }
}
