/*
 * Decides debug behaviour from AppbrandContext's internal-build flag, which isDebugMode simply
 * repeats.
 */
package com.tt.miniapphost.util;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

/**
 * Debug-build checks of the host, and error output that is louder in a debug build.
 */
public final class DebugUtil {
    private DebugUtil() {
    }

    /** The host is a debug (internal) build. */
    public static boolean isDebug() {
        return AppbrandContext.getInst().isInternalBuild();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static void logError(String tag, Object... messages) {
        AppBrandLogger.e(tag, messages);
    }

    /** Logs the error; a debug build throws it on, so it is not missed. */
    public static void outputError(String tag, String message, Throwable throwable) {
        // The error is logged before the throw, so it reaches the log even when a debug build
        // crashes; in a release build the caller simply continues.
        AppBrandLogger.e(tag, message, throwable);
        if (isDebug()) {
            throw new RuntimeException(message, throwable);
        }
    }
}
