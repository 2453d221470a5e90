// Stand-in for the UI library's display helper (dp conversion, screen width).
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels by density; a null context uses system metrics.
 */
public final class d_2 {
    private d_2() {
    }

    private static float density(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
    }

    public static int b(Context context, int dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    public static float a(Context context, float dp) {
        return dp * density(context);
    }

    public static int i(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
