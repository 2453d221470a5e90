/*
 * Defines the binder contract between client and service, with hand-written marshalling. Stub
 * decodes incoming transactions into execute, register and unRegister, which the service class
 * implements; Proxy is what a client gets for a remote binder and encodes the same calls. Both
 * sides must write and read each transaction's fields in the same order, and a Request or Response
 * is preceded by an int saying whether one follows.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service side of the IPC: runs a call and answers it, and keeps the callback through which
 * each client is called back.
 */
interface ITransfer extends IInterface {

    Response execute(Request request) throws RemoteException;

    void register(ICallback callback) throws RemoteException;

    void unRegister(ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ITransfer {

        /**
         * The interface token Proxy writes first and onTransact checks; it is also the key under
         * which attachInterface registers the local object.
         */
        private static final String DESCRIPTOR = "com.bytedance.bdp.bdpbase.ipc.ITransfer";

        /**
         * The three codes count up from FIRST_CALL_TRANSACTION; Stub and Proxy share these
         * constants, so changing one changes both sides.
         */
        private static final int TRANSACTION_EXECUTE = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_REGISTER = IBinder.FIRST_CALL_TRANSACTION + 1;
        private static final int TRANSACTION_UNREGISTER = IBinder.FIRST_CALL_TRANSACTION + 2;

        Stub() {
            // Lets queryLocalInterface in asInterface return this object itself when the binder
            // lives in the caller's process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process returns the local object directly; a remote one is wrapped in
         * a marshalling proxy.
         */
        static ITransfer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ITransfer) {
                return (ITransfer) iInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's interface query is answered with the descriptor, without reading
                // any arguments.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_EXECUTE:
                    // enforceInterface throws a SecurityException when the token does not match,
                    // before anything else is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int flags whether a request follows; 0 means it is null.
                    Request request = data.readInt() != 0 ? Request.CREATOR.createFromParcel(data) : null;
                    Response response = execute(request);
                    // writeNoException comes first so that Proxy's readException and then readInt
                    // read the reply in the order it was written.
                    reply.writeNoException();
                    if (response != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE;
                        // Response.writeToParcel ignores its flags.
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_REGISTER:
                    data.enforceInterface(DESCRIPTOR);
                    register(ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_UNREGISTER:
                    data.enforceInterface(DESCRIPTOR);
                    unRegister(ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Marshals each call into a transaction on the remote binder; holds no other state.
         */
        private static class Proxy implements ITransfer {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Response execute(Request request) throws RemoteException {
                // Parcels come from the pool and go back in the finally block on both the success
                // and the exception path.
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        send.writeInt(1);
                        request.writeToParcel(send, 0);
                    } else {
                        send.writeInt(0);
                    }
                    // Flags 0 make this a synchronous transaction: the thread blocks until the
                    // service's onTransact has written the reply.
                    remote.transact(TRANSACTION_EXECUTE, send, reply, 0);
                    // Rethrows an exception the service side wrote into the reply in place of
                    // writeNoException.
                    reply.readException();
                    return reply.readInt() != 0 ? Response.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public void register(ICallback callback) throws RemoteException {
                transactCallback(TRANSACTION_REGISTER, callback);
            }

            @Override
            public void unRegister(ICallback callback) throws RemoteException {
                transactCallback(TRANSACTION_UNREGISTER, callback);
            }

            /**
             * Register and unRegister share one encoding, the token and then the callback's
             * binder; only the transaction code differs.
             */
            private void transactCallback(int code, ICallback callback) throws RemoteException {
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(DESCRIPTOR);
                    // A null callback crosses as a null binder.
                    send.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(code, send, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }
        }
    }
}
