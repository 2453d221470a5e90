/*
 * Callback that reports completion with a success flag, or failure with a Throwable.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {

    void onFailure(@NotNull Throwable error);

    void onComplete(boolean isSuccess);

}
