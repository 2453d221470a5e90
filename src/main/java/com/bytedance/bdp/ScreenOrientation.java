/*
 * ScreenOrientationService maps each of these choices to the matching ActivityInfo constant.
 */
package com.bytedance.bdp;

/**
 * The orientation a page or a full-screen component asks for.
 */
public enum ScreenOrientation {
    LANDSCAPE,
    REVERSE_LANDSCAPE,
    PORTRAIT,
    REVERSE_PORTRAIT,
    SENSOR_LANDSCAPE,
    SENSOR_PORTRAIT
}
