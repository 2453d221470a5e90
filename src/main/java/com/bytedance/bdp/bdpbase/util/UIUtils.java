/*
 * Converts between pixels and dp through the display density of the given context, and adds a
 * toast helper and a pressed-state colour list. The px2dip(int) overload and dip2Px delegate to
 * the float forms.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Converts between pixels and dp, and shows short messages as toasts.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, float px) {
        // Divides by density, then rounds: 100 px at density 3.0 is 33.33, giving 33.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, int px) {
        return px2dip(context, (float) px);
    }

    public static float dip2px(Context context, float dip) {
        // Not rounded: 10 dp at density 2.75 gives 27.5 px.
        return dip * context.getResources().getDisplayMetrics().density;
    }

    public static float dip2Px(Context context, float dip) {
        return dip2px(context, dip);
    }

    public static final class ToastHelper {
        private ToastHelper() {
        }

        /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1); shown on the main thread. */
        public static void showToast(Context context, String message, int duration) {
            // Always posts to the main looper, even from the main thread, so the toast appears
            // only after the current message finishes.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
        }
    }

    /** Text colours: pressedColor while pressed, normalColor otherwise. */
    public static ColorStateList createColorStateList(int normalColor, int pressedColor) {
        // ColorStateList takes the first state set that matches, and the empty set matches every
        // state, so the pressed entry must come first.
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, normalColor});
    }
}
