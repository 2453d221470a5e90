/*
 * Carries calls between processes, either synchronously or with a callback.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Carries calls between the host and the mini app processes. */
public interface CrossProcessInvoker {
    /**
     * Null when no answer comes.
     */
    @Nullable
    CrossProcessDataEntity callSync(@NonNull CrossProcessCallEntity callEntity);

    /**
     * With a null callback the call is fire-and-forget.
     */
    void callAsync(@NonNull CrossProcessCallEntity callEntity, @Nullable DataHolderBase callback);
}
