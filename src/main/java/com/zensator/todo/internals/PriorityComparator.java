/*
 * Orders runnables by their Prioritized value for the pool's queue, through one lazily created
 * shared comparator.
 */
package com.zensator.todo.internals;

import java.util.Comparator;

/**
 * 按优先级值升序排序，注意：没有优先级的任务按 75 计算
 */
public class  PriorityComparator implements Comparator<Runnable> {

    private static volatile PriorityComparator instance;

    private PriorityComparator() {
    }

    public static PriorityComparator getInstance() {
        if (instance == null) {
            synchronized (PriorityComparator.class) {
                if (instance == null) {
                    instance = new PriorityComparator();
                }
            }
        }
        return instance;
    }

    @Override
    public int compare(Runnable lhs, Runnable rhs) {

        if (lhs instanceof Prioritized && rhs instanceof Prioritized) {
            // PriorityBlockingQueue hands out the least element first, so smaller values run
            // earlier.
            return ((Prioritized) lhs).getPriority() - ((Prioritized) rhs).getPriority();
        } else if (lhs instanceof Prioritized) {
            // Against an untagged runnable, priority 10 gives 10 - 75 = -65, so the tagged task
            // goes first.
            return ((Prioritized) lhs).getPriority() - 75;
        } else if (rhs instanceof Prioritized) {
            return 75 - ((Prioritized) rhs).getPriority();
        }
        // Two untagged runnables compare equal.
        return 0;


    }
}
