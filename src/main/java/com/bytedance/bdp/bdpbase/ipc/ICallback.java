/*
 * Defines the binder interface the remote side uses to call back into the client. Stub decodes
 * incoming transactions, and Proxy2 encodes outgoing ones. Both share the descriptor and the
 * transaction codes. Each parcel starts with the interface token, followed by the arguments in a
 * fixed order. A nullable parcelable is sent as an int flag: 1 followed by the object, or 0 alone.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

interface ICallback extends IInterface {

    Response handleRequest(Request request) throws RemoteException;

    void gc(List<Long> objectIds, List<Integer> indexes) throws RemoteException;

    void gcAll() throws RemoteException;


    abstract class Stub extends Binder implements ICallback {

        /**
         * enforceInterface compares the incoming token with this string, so it must be identical
         * in both processes.
         */
        private static final String DESCRIPTOR = "com.bytedance.bdp.bdpbase.ipc.ICallback";

        /**
         * Stub and Proxy2 must use the same codes: handleRequest is FIRST_CALL_TRANSACTION, gc is
         * +3 and gcAll is +4.
         */
        private static final int TRANSACTION_HANDLE_REQUEST = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_GC = IBinder.FIRST_CALL_TRANSACTION + 3;
        private static final int TRANSACTION_GCALL = IBinder.FIRST_CALL_TRANSACTION + 4;

        Stub() {
            // attachInterface lets queryLocalInterface return this very object when caller and
            // stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local stub when one is in the same process (no
         * parceling), and otherwise a Proxy2 that sends transactions.
         */
        static ICallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ICallback) {
                return (ICallback) iInterface;
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The binder framework sends this code to ask for the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_HANDLE_REQUEST:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag written by Proxy2: 0 means a null request.
                    Request request = data.readInt() != 0
                            ? Request.CREATOR.createFromParcel(data)
                            : null;
                    Response response = handleRequest(request);
                    reply.writeNoException();
                    if (response != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case TRANSACTION_GC:
                    // Both lists are read with this class's loader, ids first and then indexes,
                    // matching the order Proxy2.gc writes them.
                    final ClassLoader loader = getClass().getClassLoader();
                    data.enforceInterface(DESCRIPTOR);
                    gc(data.readArrayList(loader), data.readArrayList(loader));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_GCALL:
                    data.enforceInterface(DESCRIPTOR);
                    gcAll();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy2 implements ICallback {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Response handleRequest(Request request) throws RemoteException {
                // Parcels come from a pool and are recycled in finally, so they are returned even
                // when transact or readException throws.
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
                    // Flags 0 make this a synchronous call that waits for the reply.
                    remote.transact(TRANSACTION_HANDLE_REQUEST, send, reply, 0);
                    // Rethrows any exception the remote wrote into the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readInt() != 0
                            ? Response.CREATOR.createFromParcel(reply)
                            : null;

                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public void gc(List<Long> objectIds, List<Integer> indexes) throws RemoteException{
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(DESCRIPTOR);
                    send.writeList(objectIds);
                    send.writeList(indexes);
                    remote.transact(TRANSACTION_GC, send, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public void gcAll() throws RemoteException{
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GCALL, send, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }
        }
    }
}
