/*
 * Static helpers for the running app's activity and process. They cover orientation, immersive
 * system bars, finishing or backgrounding the activity, killing a separate app process, a cached
 * user agent, the clock and byte decoding. The current host is held only weakly, and killProcess
 * clears it.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.lang.ref.WeakReference;

/**
 * Helpers of the running mini app around its activity and process: orientation, system UI,
 * finishing, the process kill after a long background, user agent, clock and image decoding.
 */
public final class BitmapDecoder {
    private static final String TAG = "BitmapDecoder";
    /**
     * The same six flags set both hide the system bars; refreshSystemUi compares against this
     * exact mask.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Weak, so registering a host never keeps it alive after it is gone.
     */
    private static WeakReference<Object> currentHost = new WeakReference<>(null);
    private static String defaultUserAgent;

    private BitmapDecoder() {
    }

    /** Remembers the game host now in front. */
    public static void register(Object host) {
        currentHost = new WeakReference<>(host);
    }

    public static Bitmap decode(byte[] bytes) {
        // Null or empty input gives null without calling the decoder, which also returns null for
        // bytes it cannot read.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static void setRequestedOrientation(Activity activity, int orientation) {
        if (activity == null) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            // Translucent activities on Android 8.0 refuse a fixed orientation.
            AppBrandLogger.e(TAG, "setRequestedOrientation", e);
        }
    }

    public static void setScreenOrientation(Activity activity, int orientation) {
        setRequestedOrientation(activity, orientation);
    }

    public static void hideSystemUi(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    /** Applies the immersive flags again when the system has shown its bars. */
    public static void refreshSystemUi(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Any difference from the full mask, such as the system clearing the fullscreen bit when
        // it shows the bars, sets all flags again; an unchanged mask is left alone.
        if (decor.getSystemUiVisibility() != IMMERSIVE_FLAGS) {
            decor.setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    /**
     * Ends the game screen: the launch activity (reason 1) only goes to the back so the task stays,
     * any other reason finishes it.
     */
    public static void finishActivity(Activity activity, int reason) {
        if (activity == null) {
            return;
        }
        AppBrandLogger.i(TAG, "finishActivity reason", reason);
        if (reason == 1) {
            activity.moveTaskToBack(true);
        } else {
            activity.finish();
        }
    }

    /**
     * Closes the app's task and, when the app runs in a process of its own, ends that process;
     * the host's main process is never killed.
     */
    public static void killProcess(Activity activity, int reason) {
        AppBrandLogger.i(TAG, "killProcess reason", reason);
        if (activity != null) {
            activity.finishAndRemoveTask();
        }
        currentHost = new WeakReference<>(null);
        // Application.getProcessName exists only from API 28, so on older systems the name is null
        // and the process is not killed.
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        // Only a process name with a colon, a separate process of the app, is killed; the main
        // process name has none.
        if (processName != null && processName.contains(":")) {
            Process.killProcess(Process.myPid());
        }
    }

    public static synchronized String getDefaultUserAgent() {
        // Computed once under the class lock and cached for all later calls.
        if (defaultUserAgent == null) {
            Context context = AppbrandContext.getInst().getApplicationContext();
            try {
                defaultUserAgent = context != null ? WebSettings.getDefaultUserAgent(context) : null;
            } catch (Exception e) {
                AppBrandLogger.e(TAG, "getDefaultUserAgent", e);
            }
            // When WebView gives nothing or throws, the JVM's http.agent property is used, with an
            // empty default if that is unset.
            if (TextUtils.isEmpty(defaultUserAgent)) {
                defaultUserAgent = System.getProperty("http.agent", "");
            }
        }
        return defaultUserAgent;
    }

    /** The user agent of the runtime's own requests: the system one. */
    public static String getUserAgent() {
        return getDefaultUserAgent();
    }

    /** The navigation bar style of the app: the native bar ("default") unless configured. */
    public static String getNavigationStyle() {
        return "default";
    }

    /** The host's API factory may serve calls only once the host is set up. */
    public static boolean shouldUseHostApi() {
        return AppbrandContext.getInst().getApplicationContext() != null;
    }
}
