/*
 * Creates the dispatcher's worker threads and numbers them in creation order.
 */
package com.bytedance.bdp.bdpbase.ipc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class DispatcherThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    DispatcherThreadFactory(ThreadPoolDispatcher threadPoolDispatcher) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 1, so names run "Dispatcher Thread #1", "#2" and so on; the
        // threads are non-daemon.
        Thread thread = new Thread(runnable, "Dispatcher Thread #" + threadCount.getAndIncrement());
        thread.setDaemon(false);
        return thread;
    }
}
