/*
 * Wraps each submitted command in a TrackedTask so it can be queued by priority and removed later
 * by the original command. taskMap links a command to its wrapper from execute until the wrapper
 * starts or is removed, and activeTasks lists commands while they run. Removal succeeds only for
 * commands still waiting.
 */
package com.zensator.todo.internals;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackedThreadPool extends ThreadPoolExecutor {
    private ConcurrentHashMap<Runnable, TrackedTask> taskMap = new ConcurrentHashMap<Runnable, TrackedTask>(32);
    private List<Runnable> activeTasks = Collections.synchronizedList(new ArrayList<Runnable>());

    public TrackedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                             ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public void execute(Runnable command) {
        // A null command is ignored instead of reaching ThreadPoolExecutor, which would throw.
        if (command == null) {
            return;
        }
        TrackedTask task = new TrackedTask(command);
        // Put before submission, because a worker may start the wrapper and remove this entry
        // before execute returns.
        taskMap.put(command, task);
        // The queue holds the wrapper, which carries the command's priority to the comparator.
        super.execute(task);
    }

    @Override
    public boolean remove(Runnable task) {
        boolean isRemoved = false;

        TrackedTask trackedTask = taskMap.get(task);
        if (trackedTask != null) {
            // The queue holds the wrapper, so the wrapper, not the command, must be removed.
            isRemoved = super.remove(trackedTask);
            if (isRemoved) {
                taskMap.remove(task);
            }
        }
        return isRemoved;
    }

    public final class TrackedTask implements Runnable, Prioritized {
        private Runnable task;

        private TrackedTask(@NonNull Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Dropping the mapping at start means remove returns false once the command is
            // running.
            taskMap.remove(task);
            activeTasks.add(task);

            try {
                task.run();
            } catch (Throwable t) {
            }

            // Reached even when the command throws, since the catch absorbs it.
            activeTasks.remove(task);
        }

        /** The command's priority; a command without one counts as 75, as PriorityComparator has it. */
        @Override
        public int getPriority() {
            return task instanceof Prioritized ? ((Prioritized) task).getPriority() : 75;
        }

        @Override
        public String toString() {
            return task.toString();
        }
    }
}
