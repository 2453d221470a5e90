// Stand-in for the renderer's DisplayMetricsHolder: the window (a) and screen (b) display metrics,
// both read from the system resources.
package com.lynx.tasm.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayMetricsHolder {
    private DisplayMetricsHolder() {
    }

    public static DisplayMetrics a() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static DisplayMetrics b() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
