/*
 * Sends execute to ThreadPools.defaultPool and everything else through one Handler on the main
 * looper, so removeCallbacks can withdraw what post and postDelayed queued here.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread service over the runtime's default pool and the main looper.
 */
public class TaskExecutor2Impl implements TaskExecutor2 {
    /**
     * Created once per instance; removeCallbacks only reaches runnables posted through this same
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        ThreadPools.defaultPool().execute(runnable);
    }

    /** Runs at once on the main thread, else posts there. */
    @Override
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void post(Runnable runnable) {
        // Always queues, even on the main thread, unlike runOnUiThread.
        mainHandler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
