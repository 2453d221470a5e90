/*
 * Binder-style callback with a success method and a failure method. Its Stub returns itself as the
 * binder, but it attaches no descriptor and overrides no transaction handling, so it works only as
 * a plain object.
 */
package com.tt.miniapphost.feedback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The answer of the feedback (screen record) service: fail or success with a message. Stub is the
 * local binder side a caller passes; service and caller share one process here.
 */
public interface IFeedbackCallback extends IInterface {
    void onFail(String message) throws RemoteException;

    void onSuccess(String message) throws RemoteException;

    abstract class Stub extends Binder implements IFeedbackCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
