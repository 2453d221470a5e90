/*
 * Passes a tag and any number of message parts straight to the runtime's error log, adding nothing
 * of its own.
 */
package com.tt.miniapphost.util;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Log lines of the runtime's debug paths.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void logError(String tag, Object... msg) {
        AppBrandLogger.e(tag, msg);
    }
}
