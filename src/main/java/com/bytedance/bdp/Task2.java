/*
 * Subclasses hold the context in a protected final field set by the constructor and report
 * completion through Callback.onComplete. Each subclass declares for itself whether run is async
 * or cancellable.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseContext;

import org.jetbrains.annotations.NotNull;

/**
 * A unit of work run in a context; it says when it is done through the callback given to run.
 */
public abstract class Task2 {
    @NotNull
    protected final BaseContext context;

    public Task2(@NotNull BaseContext context) {
        this.context = context;
    }

    public abstract void run(@NotNull Callback callback);

    /** True when run returns before the task is done. */
    public abstract boolean isAsync();

    public abstract boolean isCancellable();

    public interface Callback {
        void onComplete();
    }
}
