/*
 * Contract that delivers a nullable string result with a callback and subscribes string callbacks;
 * both are callable from any thread.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncResultListener {
    @AnyThread
    void onResult(@Nullable String result, @NotNull OperateResultCallback2 callback);

    @AnyThread
    void subscribe(@NotNull OperateResultCallback<String> callback);
}
