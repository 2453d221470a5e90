// Stand-in for the service kit's MarsLog: b writes an info line, e an error line, to the Android
// log.
package com.volcengine.mars.log;

import android.util.Log;

public final class MarsLog {
    private MarsLog() {
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
