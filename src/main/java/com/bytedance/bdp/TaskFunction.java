/*
 * One method that returns the computed value of type T.
 */
package com.bytedance.bdp;

/**
 * Work that gives a value, run by a Task (Task.fromFunction) on its start scheduler.
 */
public interface TaskFunction<T> {
    T execute();
}
