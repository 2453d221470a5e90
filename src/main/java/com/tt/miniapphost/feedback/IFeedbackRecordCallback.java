/*
 * Callback interface for the record service, with a Stub that serves as its own binder. The Stub
 * registers its descriptor in the constructor, so queryLocalInterface on it returns the stub
 * within the same process.
 */
package com.tt.miniapphost.feedback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told how a feedback screen record call went: the record's path, or why it failed. A binder
 * interface, so the record service may answer across processes.
 */
public interface IFeedbackRecordCallback extends IInterface {
    void onSuccess(String path) throws RemoteException;

    void onFail(String error) throws RemoteException;

    abstract class Stub extends Binder implements IFeedbackRecordCallback {
        /**
         * The same string has to be used wherever this binder is looked up; with a different one,
         * local lookups find nothing.
         */
        private static final String DESCRIPTOR = "com.tt.miniapphost.feedback.IFeedbackRecordCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
