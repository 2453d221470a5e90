/*
 * Lets a synchronous host call's answer be inspected and swapped for another one.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Sees the answer of a synchronous call to the host (success false: the host was not reached) and may replace it. */
public interface CrossProcessResultHandler extends MarkerInterface {
    @Nullable
    CrossProcessDataEntity onResult(@NonNull String callType, @Nullable CrossProcessDataEntity result, boolean success);
}
