/*
 * Implements IProcessManager for a single process. The preload calls only log, the delayed preload
 * posts that same log to the main thread after the delay, and killAllProcess finishes the current
 * host activity.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.dynamic.IProcessManager;

/**
 * Apps run in the host's own process in this build: there is no spare process to warm up, and
 * ending the apps' processes means closing the app shown.
 */
public class ProcessManagerImpl implements IProcessManager {
    private static final String TAG = "ProcessManagerImpl";

    @Override
    public void preloadEmptyProcess(boolean force) {
        AppBrandLogger.i(TAG, "preloadEmptyProcess: apps run in the host process", force);
    }

    @Override
    public void preloadEmptyProcessDelay(boolean force, long delayMs) {
        // The posted call runs on the main looper after delayMs, and it still only logs.
        AppbrandContext.mainHandler.postDelayed(() -> preloadEmptyProcess(force), delayMs);
    }

    @Override
    public void killAllProcess() {
        // When there is no current activity, nothing happens.
        MiniappHostBase host = AppbrandContext.getInst().getCurrentActivity();
        if (host != null) {
            host.finish();
        }
    }

    /** The warmed-up process waiting for the next launch; apps run in the host process, so there is none. */
    @Nullable
    public static ProcessLauncher.ProcessInfo getPreloadProcess(@Nullable Context context) {
        // Always null, whatever context is passed.
        return null;
    }
}
