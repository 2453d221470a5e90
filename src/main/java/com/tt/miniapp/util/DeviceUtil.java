/*
 * Reads the system's status bar height resource and tells a Xiaomi device by its manufacturer
 * name.
 */
package com.tt.miniapp.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * What the status bar code needs of the device: the status bar's height and whether the system
 * is MIUI (which darkens status bar text its own way).
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isMiui() {
        // Looks only at the manufacturer, so it does not check which system actually runs.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
