/*
 * Task2 that finishes synchronously: run calls onComplete at once, and the task reports itself
 * neither async nor cancellable.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseContext;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：no op task always onComplete.
 */
public class NoOpTask extends Task2 {

    public NoOpTask(@NotNull BaseContext context) {
        super(context);
    }

    @Override
    public void run(@NotNull Callback callback) {
        // A null callback is skipped rather than dereferenced.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public boolean isCancellable() {
        return false;
    }
}
