/*
 * Callback that reports success, or failure with an int code and an optional description.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

public interface ActionCallback {

    void onSuccess();

    void onFail(int errorCode, @Nullable String errorDes);
}
