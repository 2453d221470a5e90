/*
 * Binder interface of the record service; the service implements its Stub. The Stub attaches its
 * descriptor at construction, and asInterface uses that descriptor to get the stub back from an
 * IBinder. No proxy class exists, so a caller reaches the service only through a binder in its own
 * process.
 */
package com.tt.miniapphost.feedback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder of FeedbackRecordService: starts and stops the screen record that goes with a
 * feedback.
 */
public interface IFeedbackRecordService extends IInterface {
    void startRecord(IFeedbackRecordCallback callback) throws RemoteException;

    void stopRecord(IFeedbackRecordCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IFeedbackRecordService {
        private static final String DESCRIPTOR = "com.tt.miniapphost.feedback.IFeedbackRecordService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder bound in this process; null for any other binder. */
        public static IFeedbackRecordService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface finds only an interface registered through attachInterface under
            // this DESCRIPTOR; anything else, including a different interface type, gives null.
            return local instanceof IFeedbackRecordService ? (IFeedbackRecordService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
