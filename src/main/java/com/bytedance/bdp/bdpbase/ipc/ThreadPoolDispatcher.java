/*
 * Runs dispatched work on a pool created lazily on first use.
 */
package com.bytedance.bdp.bdpbase.ipc;

import androidx.annotation.RestrictTo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RestrictTo(RestrictTo.Scope.LIBRARY)
final class ThreadPoolDispatcher implements IDispatcher {

    static class Holder {
        static ThreadPoolDispatcher instance = new ThreadPoolDispatcher();
    }

    private ExecutorService executor;

    private ThreadPoolDispatcher() {
    }

    @Override
    public synchronized void enqueue(Runnable runnable) {
        if (executor == null) {
            // With core size 0 and a SynchronousQueue, each task goes straight to an idle thread
            // or a new one; no task is queued. The pool has no thread limit, and idle threads exit
            // after 60 s.
            executor = new ThreadPoolExecutor(0,
                    Integer.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new DispatcherThreadFactory(this));
        }
        executor.execute(runnable);
    }
}
