/*
 * A Runnable that, when it fires, clears the activity's pending timeout reference, logs the
 * timeout and reports a "timeout" load result.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

/**
 * The game did not show its first frame within the load timeout: the timeout is reported.
 */
class LoadTimeoutRunnable implements Runnable {
    private final MiniGameActivity activity;

    LoadTimeoutRunnable(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared first so the activity no longer sees a timeout pending.
        activity.loadTimeoutTask = null;
        AppBrandLogger.e("TTAppbrandGameActivity", "game load timeout");
        GameLaunchReporter.reportLoadResult("timeout", 10000L, "first frame not shown in time");
    }
}
