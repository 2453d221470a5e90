/*
 * Callback receiving a CodeMessage result and a separate completion signal.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface TaskCallback {
    void onComplete();

    void onResult(@NotNull CodeMessage result);
}
