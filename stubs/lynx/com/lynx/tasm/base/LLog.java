// Stand-in for the renderer's LLog: b writes a warning, d a debug line, to the Android log; b()
// without a message writes nothing.
package com.lynx.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    public static void b() {
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
