/*
 * Subclasses ThreadPoolExecutor with two constructors that pass every setting straight through and
 * also keep a name string. The first keeps the superclass's default rejection policy, which throws
 * RejectedExecutionException once the threads and queue are full. The second takes a
 * caller-supplied RejectedExecutionHandler, which ThreadPools2 uses to redirect overflow to
 * another pool.
 */
package com.bytedance.bdp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    private String threadName;

    NamedThreadPoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String threadName) {
        super(corePoolSize, maxPoolSize, keepAliveTime,unit,workQueue,threadFactory);
        this.threadName = threadName;
    }

    NamedThreadPoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                            RejectedExecutionHandler handler, String threadName) {
        super(corePoolSize, maxPoolSize, keepAliveTime,unit,workQueue,threadFactory,handler);
        this.threadName = threadName;
    }
}
