/*
 * Lazily builds two shared executors using double-checked locking on volatile fields. Both thread
 * factories get uncaughtHandler, which forwards each throwable to the ErrorListener set at that
 * moment, if there is one. getPlatformExecutor and getExecutor return a bounded "platform-default"
 * pool. getIoExecutor returns a "platform-io" pool that hands each task straight to a thread and
 * sends overflow to the platform-default pool.
 */
package com.bytedance.bdp;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools2 {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Falls back to 1 if the runtime reports no processors.
     */
    private static final int maxThreads = cpuCount <= 0 ? 1 : cpuCount;

    private static volatile ThreadPoolExecutor platformExecutor;
    private static volatile ThreadPoolExecutor ioExecutor;

    private static ErrorListener errorListener;
    private static ErrorListener uncaughtHandler = new ErrorListener() {
        // errorListener is read on each call, so a listener set after the pools exist still
        // receives throwables.
        @Override
        public void handleThrowable(Throwable th) {
            if (errorListener != null) {
                errorListener.handleThrowable(th);
            }
        }
    };

    private ThreadPools2() {
    }

    /**
     * 设置线程池的异常捕获
     */
    public static void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public static ThreadPoolExecutor getExecutor() {
        return getPlatformExecutor();
    }

    public static ThreadPoolExecutor getPlatformExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadPools2.class) {
                if (ioExecutor == null) {
                    // Core and maximum size are both min(cpu count, 4), so 8 CPUs give 4 threads
                    // and 2 CPUs give 2. The queue is unbounded, so the pool never grows past core
                    // size and extra tasks wait in the queue.
                    ioExecutor = new NamedThreadPoolExecutor(
                            Math.min(maxThreads, 4), Math.min(maxThreads, 4),
                            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory3("platform-default", uncaughtHandler),
                            "platform-default");
                    // Lets even core threads exit after 60 idle seconds.
                    ioExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return ioExecutor;
    }

    /**
     * 获取直接执行的线程池，任务被拒绝时交给 platform-default 线程池执行
     */
    public static ThreadPoolExecutor getIoExecutor() {
        if (platformExecutor == null) {
            synchronized (ThreadPools2.class) {
                if (platformExecutor == null) {
                    // With zero core threads and a SynchronousQueue, each task needs an idle or
                    // new thread, up to 128. A task arriving while all 128 are busy goes to the
                    // rejection handler.
                    platformExecutor = new NamedThreadPoolExecutor(0, 128,
                            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory3("platform-io", uncaughtHandler),
                            new RejectedExecutionHandler() {
                                @Override
                                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                                    // Overflow runs on the platform-default pool, where it waits
                                    // in the queue.
                                    getPlatformExecutor().execute(r);
                                }
                            }, "platform-io");
                }
            }
        }
        return platformExecutor;
    }
}
