/*
 * Tracks callbacks by request id and takes answers from other processes.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Keeps the callbacks waiting for answers from other processes, by request id. */
public interface CrossProcessCallManager {
    /**
     * The holder is filed under its getRequestId().
     */
    void addCallback(@NonNull DataHolderBase holder);

    /**
     * After this, answers under the id are dropped.
     */
    void removeCallback(int requestId);

    /** Hands an answer to the callback waiting under requestId; unknown ids are dropped. */
    void invokeCallback(int requestId, @Nullable CrossProcessDataEntity data);

    /** The process went away: its waiting callbacks are reset and dropped. */
    void clearProcessCallbacks(@NonNull String processName);
}
