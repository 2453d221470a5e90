// Stand-in for the renderer's UI thread helper (obfuscated name e_2): a runs a task on the main
// thread, at once when already there.
package com.lynx.tasm.utils;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private e_2() {
    }

    public static void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }
}
