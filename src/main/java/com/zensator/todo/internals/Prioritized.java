/*
 * Lets a task report an integer priority; in the bus pool lower values are dequeued first.
 */
package com.zensator.todo.internals;

public interface Prioritized {

    int getPriority();

}
