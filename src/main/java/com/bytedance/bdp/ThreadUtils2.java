/*
 * Every overload funnels into two bodies, runOnUiThread(runnable, forcePost) and execute(runnable,
 * scheduler, forcePost), plus direct posts for post, postDelayed and removeCallbacks, all through
 * one shared main-looper handler. Overloads without a scheduler use ThreadPools.defaultPool, the
 * same scheduler that background returns.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

/**
 * Runs work on the main thread or on a scheduler of ThreadPools.
 *
 * For the main thread, forcePost true always queues the work; false runs it at once when the
 * caller is already on the main thread. Work for a scheduler is always handed to it, so the flag
 * callers pass with a scheduler changes nothing. A Releasable passed as work runs its release.
 */
public final class ThreadUtils2 {
    /**
     * One static handler, so removeCallbacks withdraws anything posted or delayed through this
     * class, but not posts made through another Handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils2() {
    }

    public static boolean isMainThread() {
        // Compares loopers, so a background thread with its own looper still reads as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** One body for the main thread. */
    public static void runOnUiThread(@NotNull Runnable runnable, boolean forcePost) {
        // E.g. runOnUiThread(r) called on the main thread runs r before returning; called from a
        // worker, r runs later on the main thread.
        if (!forcePost && isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Defaults forcePost to false, so the work may run inline.
     */
    public static void runOnUiThread(@NotNull Runnable runnable) { runOnUiThread(runnable, false); }
    public static void runOnUIThread(@NotNull Runnable runnable, boolean forcePost) { runOnUiThread(runnable, forcePost); }
    /**
     * This overload always posts after the delay, even when called on the main thread.
     */
    public static void runOnUIThread(@NotNull Runnable runnable, long delayMillis) { postDelayed(runnable, delayMillis); }
    /**
     * Always queues, unlike runOnUiThread.
     */
    public static void post(@NotNull Runnable runnable) { MAIN.post(runnable); }
    public static void post(@NotNull Runnable runnable, boolean forcePost) { runOnUiThread(runnable, forcePost); }
    public static void postRunnable(@NotNull Runnable runnable, boolean forcePost) { runOnUiThread(runnable, forcePost); }
    public static void executeOnMain(@NotNull Runnable runnable, boolean forcePost) { runOnUiThread(runnable, forcePost); }
    public static void postDelayed(@NotNull Runnable runnable, long delayMillis) { MAIN.postDelayed(runnable, delayMillis); }
    public static void removeCallbacks(@NotNull Runnable runnable) { MAIN.removeCallbacks(runnable); }

    /** One body for schedulers. */
    public static void execute(@NotNull Runnable runnable, @NotNull Scheduler scheduler, boolean forcePost) {
        // The scheduler alone decides when and where the work runs.
        scheduler.execute(runnable);
    }

    /**
     * Wraps release in a Runnable so it runs on the scheduler like any other work.
     */
    public static void execute(@NotNull Releasable task, @NotNull Scheduler scheduler, boolean forcePost) { execute((Runnable) task::release, scheduler, forcePost); }
    public static void execute(@NotNull Releasable task, @NotNull Scheduler scheduler) { execute((Runnable) task::release, scheduler, true); }
    public static void execute(@NotNull Runnable runnable, @NotNull Scheduler scheduler) { execute(runnable, scheduler, true); }
    public static void execute(@NotNull Runnable runnable) { execute(runnable, ThreadPools.defaultPool(), true); }
    public static void execute(@NotNull Runnable runnable, boolean forcePost) { execute(runnable, ThreadPools.defaultPool(), forcePost); }
    public static void runTask(@NotNull Runnable runnable, @NotNull Scheduler scheduler, boolean forcePost) { execute(runnable, scheduler, forcePost); }
    public static void runTask(@NotNull Runnable runnable, boolean forcePost) { execute(runnable, ThreadPools.defaultPool(), forcePost); }
    public static void submit(@NotNull Releasable task, @NotNull Scheduler scheduler, boolean forcePost) { execute(task, scheduler, forcePost); }
    public static void submit(@NotNull Runnable runnable, @NotNull Scheduler scheduler, boolean forcePost) { execute(runnable, scheduler, forcePost); }
    public static void runOnExecutor(@NotNull Runnable runnable, @NotNull Scheduler scheduler, boolean forcePost) { execute(runnable, scheduler, forcePost); }
    /**
     * Uses the background getter, which returns the same scheduler as defaultPool.
     */
    public static void runInBackground(@NotNull Runnable runnable) { execute(runnable, ThreadPools.background(), true); }
    public static void runOnWorkThread(@NotNull Runnable runnable, boolean forcePost) { execute(runnable, ThreadPools.background(), forcePost); }
}
