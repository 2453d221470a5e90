// Stand-in for the SDK vendor's common utility Logger: writes to the Android log, filtered by a
// level (info and above by default; setLogLevel lowers or raises it).
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile int level = Log.INFO;

    private Logger() {
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }
}
