/*
 * Single-method interface for handing a Runnable to an implementation to run.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface MainThreadExecutor {
    
    /**
     * @param runnable 任务
     */
    void post(@NotNull Runnable runnable);
}
