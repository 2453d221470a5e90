/*
 * Callback receiving whether the user confirmed, together with the OperateResultCallback2 that the
 * outcome goes through.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface ConfirmCallback {
    void onResult(boolean confirm, @NotNull OperateResultCallback2 callback);
}
