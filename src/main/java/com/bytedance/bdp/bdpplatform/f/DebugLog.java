/*
 * Logging helpers that always write to the FileLogger service and also echo to logcat when the
 * plugin manager is initialized or the launch channel equals "local_test". The channel is read
 * from the launch params and cached in cachedChannel.
 */
package com.bytedance.bdp.bdpplatform.f;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdp.AppConfig2;
import com.bytedance.bdp.FileLogger;
import com.bytedance.bdp.MiniAppInfoProvider2;
import com.bytedance.bdp.g3.registry.PluginManager;

public class DebugLog {

    public static boolean isDebugMode() {
        // An empty cached value triggers a fresh lookup on every call, so a launch with an empty
        // channel is never cached.
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = ((AppConfig2) PluginManager.getInstance()
                                .getService(MiniAppInfoProvider2.class)
                                .getLaunchParams()).channel;
        }
        return "local_test".equals(cachedChannel);
    }


    private static FileLogger getLogger() {
        return PluginManager.getInstance().getService(FileLogger.class);
    }

    private static String cachedChannel = "";

    public static void logError(String tag, String msg) {
        if (PluginManager.getInstance().isInitialized() || isDebugMode()) {
            Log.e(tag, msg);
        }
        getLogger().error(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (PluginManager.getInstance().isInitialized() || isDebugMode()) {
            Log.i(tag, msg);
        }
        getLogger().info(tag, msg);
    }
}
