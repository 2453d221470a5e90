/*
 * Lazily builds one pool shared by every provider instance; its queue holds at most 10 tasks in
 * priority order, so overflow starts extra threads and anything past the maximum is dropped.
 */
package com.zensator.todo.internals;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BusExecutorProvider implements ExecutorProvider {

    private static volatile TrackedThreadPool instance;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * With 8 processors core is max(min(4,4),2)=4 and maximum 17; with 2 processors, core 2 and
     * maximum 5.
     */
    private static final int CORE_POOL_SIZE = Math.max(Math.min(4, CPU_COUNT / 2), 2);

    @Override
    public ThreadPoolExecutor getExecutor() {
        // Double-checked locking on the volatile field lets concurrent first calls build only one
        // pool.
        if (instance == null) {
            synchronized (BusExecutorProvider.class) {
                if (instance == null) {
                    instance = new TrackedThreadPool(
                            CORE_POOL_SIZE, MAX_POOL_SIZE,
                            30L, TimeUnit.SECONDS,
                            new LimitedPriorityBlockingQueue<Runnable>(10, PriorityComparator.getInstance()),
                            BusThreadFactory.create(),
                            new DiscardPolicy()
                    );
                }
            }
        }
        return instance;
    }

    public static class DiscardPolicy implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        }
    }
}
