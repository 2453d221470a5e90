/*
 * Builds four schedulers once, when the class loads, and hands out the same instances through
 * several getters. Worker threads are daemon threads named after their pool with a running number.
 * The io and long-IO pools are cached pools that grow with demand, the default pool has a fixed
 * size, and the main scheduler posts to the main looper.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The runtime's shared schedulers: io for short blocking work, longIO for long blocking work
 * (downloads, package requests), the default pool for computation, and the main thread. Each has
 * one body; the other getters are the names callers use for the same scheduler.
 */
public final class ThreadPools {
    private ThreadPools() {
    }

    /**
     * Adapts an ExecutorService to Scheduler; nothing in this class shuts the executors down.
     */
    private static final class ExecutorScheduler implements Scheduler {
        private final ExecutorService executor;

        ExecutorScheduler(ExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public void execute(Runnable r) {
            executor.execute(r);
        }
    }

    private static ThreadFactory named(final String prefix) {
        // One counter per factory, so each pool numbers its own threads, e.g. bdp-io-1, bdp-io-2.
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, prefix + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive on their own.
            thread.setDaemon(true);
            return thread;
        };
    }

    private static final Scheduler IO = new ExecutorScheduler(Executors.newCachedThreadPool(named("bdp-io")));
    private static final Scheduler LONG_IO = new ExecutorScheduler(Executors.newCachedThreadPool(named("bdp-long-io")));
    /**
     * At least two threads; e.g. one processor gives a pool of 2, eight give 8.
     */
    private static final Scheduler DEFAULT = new ExecutorScheduler(Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), named("bdp-default")));
    private static final Scheduler MAIN = new Scheduler() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Always queues, even when called on the main thread.
            handler.post(r);
        }
    };

    @NotNull public static Scheduler io() { return IO; }
    @NotNull public static Scheduler getIoExecutor() { return IO; }
    @NotNull public static Scheduler getIoScheduler() { return IO; }

    @NotNull public static Scheduler longIO() { return LONG_IO; }

    @NotNull public static Scheduler defaultPool() { return DEFAULT; }
    @NotNull public static Scheduler getDefault() { return DEFAULT; }
    @NotNull public static Scheduler defaults() { return DEFAULT; }
    @NotNull public static Scheduler defaultScheduler() { return DEFAULT; }
    @NotNull public static Scheduler background() { return DEFAULT; }
    @NotNull public static Scheduler getBackgroundPool() { return DEFAULT; }

    @NotNull public static Scheduler getMainExecutor() { return MAIN; }
    @NotNull public static Scheduler getMainScheduler() { return MAIN; }
}
