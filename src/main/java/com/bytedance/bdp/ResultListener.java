/*
 * Callback for two outcomes: cancellation, and an error carrying a non-null message.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
    void onCancel();

    void onError(@NotNull String message);
}
