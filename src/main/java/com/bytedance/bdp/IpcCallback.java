/*
 * A single-method contract an IPC handler uses to push data, possibly null, back to its caller.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Sends answers back to the process that made a call; the last one has finish set. */
public interface IpcCallback {
    void sendResult(@Nullable CrossProcessDataEntity data, boolean finish);
}
