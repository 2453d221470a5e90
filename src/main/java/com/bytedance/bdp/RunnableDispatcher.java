package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface RunnableDispatcher {
    /**
     * Schedules runnable for later execution.
     */
    void post(@NotNull Runnable runnable);
}
