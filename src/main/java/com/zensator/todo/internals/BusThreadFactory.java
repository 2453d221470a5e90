/*
 * Supplies the pool's thread factory, which makes non-daemon threads at priority 4 named "[bus]-"
 * plus a counter, in the security manager's thread group or else the caller's.
 */
package com.zensator.todo.internals;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class BusThreadFactory {

    public static ThreadFactory create() {
        return new NamedThreadFactory(
                "[bus]-",
                4
        );
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final String namePrefix;
        private final int priority;
        /**
         * Starts at 1, so threads are named [bus]-1, [bus]-2 and so on; the atomic increment gives
         * concurrent calls distinct numbers.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        NamedThreadFactory(@NonNull String namePrefix, int priority) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Each thread is named by the prefix and a running number.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new thread inherits daemon status from the thread creating it, so it is cleared
            // here to keep pool threads non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(priority);
            return t;
        }
    }
}
