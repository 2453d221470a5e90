/*
 * Queues launch follow-up work onto one shared background thread, so tasks run one at a time in
 * the order execute is called, never on the caller's thread.
 */
package com.bytedance.bdp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the launch's follow-up work in order, one task at a time, off the main thread.
 */
public final class LaunchExecutor {
    private static final LaunchExecutor INSTANCE = new LaunchExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "bdp-launch");
        // A daemon thread does not keep the JVM alive while tasks still wait.
        thread.setDaemon(true);
        return thread;
    });

    private LaunchExecutor() {
    }

    public static LaunchExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
