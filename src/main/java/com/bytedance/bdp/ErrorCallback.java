/*
 * Callback that reports an error as an int code plus a non-null message.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {
    void onError(int code, @NotNull String message);
}
