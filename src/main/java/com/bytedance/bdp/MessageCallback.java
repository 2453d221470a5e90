/*
 * Interface receiving a string message together with a result callback, from any thread.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;

import org.jetbrains.annotations.NotNull;

public interface MessageCallback {
    @AnyThread
    void onMessage(@NotNull String str, @NotNull OperateResultCallback2 operateResultCallback2);
}
