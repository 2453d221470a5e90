/*
 * Creates named, non-daemon threads numbered from 1 by an atomic counter, so names such as
 * "io-thread-1" stay unique even under concurrent newThread calls. Each thread drops to Android
 * background priority when it starts. When a listener was given, the thread passes any Throwable
 * from its task to that listener instead of letting it escape.
 */
package com.bytedance.bdp;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
    private final ThreadGroup threadGroup;
    private final AtomicInteger threadCounter;
    private final String namePrefix;
    private final ErrorListener exceptionHandler;

    public NamedThreadFactory3(String poolName, ErrorListener exceptionHandler) {
        threadCounter = new AtomicInteger(1);

        this.exceptionHandler = exceptionHandler;
        SecurityManager manager = System.getSecurityManager();
        // The thread group is fixed once, at construction: it comes from the security manager if
        // one is installed, otherwise from the constructing thread.
        threadGroup = (manager != null) ? manager.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = poolName + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The trailing 0 is the stack size, which leaves the choice to the runtime's default.
        Thread thread = new Thread(threadGroup, runnable, namePrefix + threadCounter.getAndIncrement(), 0) {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                if (exceptionHandler != null) {
                    try {
                        super.run();
                    } catch (Throwable throwable) {
                        exceptionHandler.handleThrowable(throwable);
                    }
                } else {
                    super.run();
                }
            }
        };
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
