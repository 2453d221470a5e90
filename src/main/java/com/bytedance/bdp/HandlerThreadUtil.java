/*
 * Creates and starts one background-priority HandlerThread named "tma-background" on first use and
 * hands the same thread to every caller.
 */
package com.bytedance.bdp;

import android.os.HandlerThread;
import android.os.Process;

/**
 * The runtime's shared background thread with a looper, started on first use.
 */
public final class HandlerThreadUtil {
    private static HandlerThread backgroundThread;

    private HandlerThreadUtil() {
    }

    /**
     * synchronized, so two first callers cannot each create and start a thread.
     */
    public static synchronized HandlerThread getBackgroundHandlerThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("tma-background", Process.THREAD_PRIORITY_BACKGROUND);
            backgroundThread.start();
        }
        return backgroundThread;
    }
}
