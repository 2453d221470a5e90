/*
 * Screen facts for game layout: status and navigation bar heights, width in pixels, whether a
 * navigation bar takes space, and display cutouts. Cutout calls do nothing on systems before
 * Android P.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Screen facts the game's layout needs: bars, notch, width.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** Whether a navigation bar takes part of the screen. */
    public enum CheckResult {
        RET_TRUE, RET_FALSE, RET_UNKNOWN
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        return DeviceUtil.getStatusBarHeight(context);
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system defines no such resource, whether or not a bar is actually
        // shown.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The real screen is taller than the window's display: the difference is a navigation bar. */
    @NonNull
    public static CheckResult checkNavigationBar(@NonNull Activity activity) {
        try {
            DisplayMetrics real = new DisplayMetrics();
            DisplayMetrics usable = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
            activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
            // Compares both sides so a bar on the side in landscape counts as well; for example, a
            // real height of 2340 against a usable 2210 gives RET_TRUE.
            return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels
                    ? CheckResult.RET_TRUE : CheckResult.RET_FALSE;
        } catch (RuntimeException e) {
            // A failure to read the metrics gives RET_UNKNOWN rather than a guess.
            return CheckResult.RET_UNKNOWN;
        }
    }

    /** The screen has a display cutout. */
    public static boolean hasNotch(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Null before the view is attached, in which case the answer is false.
        android.view.WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Lets the window draw into the cutout at the short edges. */
    public static void enableNotchArea(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Set on a copy of the attributes and written back, since setAttributes is what
            // applies the change.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }
}
