/*
 * Contract for a handler that turns cross-process data, which may be null, into a reply and
 * reports its own type.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public interface CrossProcessHandler {
    CrossProcessDataEntity process(@Nullable CrossProcessDataEntity data);

    @NonNull
    String getType();
}
