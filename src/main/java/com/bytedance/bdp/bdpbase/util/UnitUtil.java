/*
 * Divides a pixel count by the context's display density and rounds, the same result
 * UIUtils.px2dip gives.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Converts screen pixels to density-independent pixels.
 */
public final class UnitUtil {
    private UnitUtil() {
    }

    /** px in dp, rounded to the nearest whole dp. */
    public static int toDp(@NonNull Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Math.round rounds halves up: 3 px at density 2.0 is 1.5 and gives 2 dp.
        return Math.round(px / density);
    }
}
