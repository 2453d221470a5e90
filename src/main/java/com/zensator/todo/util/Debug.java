/*
 * Wraps Android Log with a static level filter: debug output passes at DEBUG or more verbose,
 * error output at ERROR or more; a null message is logged as noMsg.
 */
package com.zensator.todo.util;

import android.util.Log;

class Debug {
    /**
     * VERBOSE lets both debug and error calls through.
     */
    private static DebugLevel level = DebugLevel.VERBOSE;
    private static String tag = "Acme";
    private static String logPrefix = "Robin";

    public static void debug(String tag, String message) {
        debugWithThrowable(tag, message, null);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        if (level.isSameOrLessThan(DebugLevel.DEBUG)) {
            String msg = message == null ? "noMsg" : message;
            if (throwable == null) {
                // The tag parameter, not the static tag field, is passed to Log.
                Log.d(tag, msg);
            } else {
                Log.d(tag, msg, throwable);
            }
        }

    }


    public static void error(String tag, String message) {
        errorWithThrowable(tag, message, null);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (level.isSameOrLessThan(DebugLevel.ERROR)) {
            String msg = message == null ? "noMsg" : message;
            if (throwable == null) {
                Log.e(tag, msg);
            } else {
                Log.e(tag, msg, throwable);
            }
        }

    }

    public static void logError(String tag, Throwable throwable) {
        errorWithThrowable(tag, null, throwable);
    }

    public enum DebugLevel implements Comparable<DebugLevel> {
        NONE,
        ERROR,
        WARNING,
        INFO,
        DEBUG,
        VERBOSE;

        public static DebugLevel ALL = DebugLevel.VERBOSE;

        public boolean isSameOrLessThan(DebugLevel level) {
            // Compares ordinals: true when this level is declared at or after the argument, e.g.
            // WARNING (2) against ERROR (1) passes but against DEBUG (4) fails.
            return this.compareTo(level) >= 0;
        }
    }
}
