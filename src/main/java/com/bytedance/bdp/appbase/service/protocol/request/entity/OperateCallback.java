/*
 * Reports an operation's outcome as either success or a failure with a non-null reason.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.NonNull;

/**
 * The outcome of an operation on a socket or request task.
 */
public interface OperateCallback {
    void onSuccess();

    void onFail(@NonNull String reason);
}
