/*
 * Static helpers that read device and host facts from the Context's resources, system services and
 * package manager. Bind and unbind wrappers log failures through AppBrandLogger instead of
 * throwing. Nothing is cached: each call reads fresh values, so results follow configuration
 * changes such as rotation or a new font scale.
 */
package com.bytedance.bdp.bdpbase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bytedance.bdp.DeviceUtils;
import com.tt.miniapphost.AppBrandLogger;

/**
 * Device facts the runtime reports to apps (screen, bars, density, font scale, CPU class, host
 * version, device id) and service binding that never throws.
 */
public final class BindUtil {
    private static final String TAG = "BindUtil";

    private BindUtil() {
    }

    /**
     * The context argument is not used; the id comes from DeviceUtils.
     */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId();
    }

    /** Binds with BIND_AUTO_CREATE; false when the system refuses or throws. */
    public static boolean bindService(Context context, Intent intent, ServiceConnection connection) {
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "bindService", e);
            return false;
        }
    }

    /**
     * The intent is used only in the log message. Unbinding a connection that was never bound
     * throws IllegalArgumentException, which is caught and logged here.
     */
    public static void unbindService(Context context, Intent intent, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "unbindService " + intent, e);
        }
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Width and height come from the resources' DisplayMetrics, so they swap when the orientation
     * changes.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The full display height, bars included. */
    public static int getRawHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the method falls back to getScreenHeight, the resources'
        // height.
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills in the size of the whole display rather than the size of the app's
        // area.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no dimen of that name, so the height comes
        // back as 0 instead of an exception being raised.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * This is the user's scale factor, for example 1.0 at the default text size, and not a size in
     * pixels or sp.
     */
    public static float getFontSize(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /** The host app's version name, or "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** 0 for a low-RAM device, 2 for eight or more cores, else 1. */
    public static int getCpuLevel(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A low-RAM device is level 0 whatever its core count. A null ActivityManager skips this
        // check.
        if (manager != null && manager.isLowRamDevice()) {
            return 0;
        }
        // Counts the cores the runtime reports right now; for example, 8 cores give 2 and 4 cores
        // give 1.
        return Runtime.getRuntime().availableProcessors() >= 8 ? 2 : 1;
    }
}
