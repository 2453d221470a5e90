/*
 * Interface for a synchronous call to the host process: it takes a call entity, returns the answer
 * data or null, and may throw RemoteException when the binder call fails.
 */
package com.tt.miniapphost.process.base;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** The line to the host process that answers calls at once. */
public interface CrossProcessChannel {
    @Nullable
    CrossProcessDataEntity call(@NonNull CrossProcessCallEntity callEntity) throws RemoteException;
}
