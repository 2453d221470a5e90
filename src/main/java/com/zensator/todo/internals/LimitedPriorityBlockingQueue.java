/*
 * Priority queue that refuses new elements once it holds maxCapacity of them, letting a
 * ThreadPoolExecutor see a full queue.
 */
package com.zensator.todo.internals;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class LimitedPriorityBlockingQueue<E> extends PriorityBlockingQueue<E> {
    private static final int CAPACITY_INVALID = -1;
    private static final int DEFAULT_INITIAL_CAPACITY = 11;

    /**
     * Stays -1 only through the comparator-only constructor, which leaves the queue unbounded.
     */
    private int maxCapacity = CAPACITY_INVALID;

    public LimitedPriorityBlockingQueue(Comparator<? super E> comparator) {
        super(DEFAULT_INITIAL_CAPACITY, comparator);
    }

    @Override
    public boolean offer(E e) {
        // With maxCapacity 10 and 10 queued, offer returns false without inserting.
        return (maxCapacity == CAPACITY_INVALID || size() < maxCapacity) && super.offer(e);
    }

    public LimitedPriorityBlockingQueue(int maxCapacity, Comparator<? super E> comparator) {
        super(DEFAULT_INITIAL_CAPACITY, comparator);
        if (maxCapacity < 1) {
            throw new IllegalArgumentException();
        }
        this.maxCapacity = maxCapacity;
    }
}
