/*
 * run calls the callable once and then calls exactly one of onResult or onFailure, on the same
 * thread.
 */
package com.bytedance.bdp;

import java.util.concurrent.Callable;

/**
 * Runs a callable and hands its value to onResult, or what it threw to onFailure.
 */
public abstract class TaskRunnable<T> implements Runnable {
    private final Callable<T> callable;

    public TaskRunnable(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        T value;
        try {
            value = callable.call();
        } catch (Throwable throwable) {
            onFailure(throwable);
            return;
        }
        onResult(value);
    }

    protected abstract void onResult(T value);

    protected abstract void onFailure(Throwable throwable);
}
