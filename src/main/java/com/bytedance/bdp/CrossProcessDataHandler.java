/*
 * Handles one type of cross-process data, taking a possibly null entity and replying through a
 * callback.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public interface CrossProcessDataHandler {
    @NonNull
    String getType();

    void handle(@Nullable CrossProcessDataEntity data, @NonNull CrossProcessCallback callback);
}
