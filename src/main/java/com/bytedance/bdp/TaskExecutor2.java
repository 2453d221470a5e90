/*
 * Methods grouped by where they run: execute off the main thread; runOnUiThread, post and
 * postDelayed on it; removeCallbacks withdraws pending posts.
 */
package com.bytedance.bdp;

/**
 * Thread service of the platform: background work and posts to the main thread.
 */
public interface TaskExecutor2 extends BaseService {
    void execute(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);
}
