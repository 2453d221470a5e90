/*
 * Carries one proxy method invocation: execute builds a Request from the ServiceMethod and
 * arguments, sends it through the transfer from the supplier or serves it in this process when
 * local is set, and turns the Response into the return value. enqueue runs the same execute on the
 * dispatcher. Every failure path returns the method's fail value rather than throwing.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;

import com.tt.miniapphost.AppBrandLogger;

/**
 * One invocation of a proxy method, run at once (execute) or later on the dispatcher (enqueue).
 * With the main-process default service called from the main process itself, the call is served
 * in place without binding.
 */
public final class ProxyCall<T> {

    /** Gives the connected transfer, connecting first if needed; null when there is none. */
    interface TransferSupplier {
        ITransfer get();
    }

    /**
     * Sent with the request; the service side tags the proxies of reference arguments with it, so
     * calls back can find their argument.
     */
    private final long requestId;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private final IDispatcher dispatcher;
    private final TransferSupplier supplier;
    /**
     * When set, the request goes straight to RemoteTransfer.serve with no callback, so reference
     * arguments are the very objects passed.
     */
    private final boolean local;

    ProxyCall(long requestId, ServiceMethod serviceMethod, Object[] args, IDispatcher dispatcher,
              TransferSupplier supplier, boolean local) {
        this.requestId = requestId;
        this.serviceMethod = serviceMethod;
        this.args = args;
        this.dispatcher = dispatcher;
        this.supplier = supplier;
        this.local = local;
    }

    /**
     * Runs the call and returns the method's value; a call that cannot be made or fails on the
     * other side is logged and returns null (zero / false for a primitive).
     */
    @SuppressWarnings("unchecked")
    public T execute() {
        // Index NO_INDEX marks a call of the service interface rather than a call back on an
        // argument.
        Request request = new Request(requestId, Request.NO_INDEX, serviceMethod.getClassName(),
                serviceMethod.getMethodName(), serviceMethod.getParameterTypes(), args, toArray(serviceMethod));
        Response response;
        if (local) {
            response = RemoteTransfer.serve(request, null);
        } else {
            // A null transfer means no connection could be had; the call then returns the fail
            // value without trying.
            ITransfer transfer = supplier.get();
            if (transfer == null) {
                AppBrandLogger.error("BdpIPC", "no connection for " + request);
                return (T) serviceMethod.getFailValue();
            }
            try {
                response = transfer.execute(request);
            } catch (RemoteException e) {
                AppBrandLogger.error("BdpIPC", "execute " + request, e);
                return (T) serviceMethod.getFailValue();
            }
        }
        if (response == null || !response.isSuccess()) {
            AppBrandLogger.error("BdpIPC", "call failed " + request + " " + response);
            return (T) serviceMethod.getFailValue();
        }
        // The cast is unchecked: the value is whatever Parcel.readValue rebuilt, or the object
        // itself on the local path.
        return (T) response.result;
    }

    /** Runs the call on the dispatcher without waiting; its value is dropped. */
    public void enqueue() {
        // Runs later on a dispatcher thread; execute's value is dropped, and a failure is only
        // logged.
        dispatcher.enqueue(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    /**
     * Unboxes the reference index list into the int array that Request writes to the parcel.
     */
    private static int[] toArray(ServiceMethod serviceMethod) {
        int[] indexes = new int[serviceMethod.getReferenceIndexes().size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = serviceMethod.getReferenceIndexes().get(i);
        }
        return indexes;
    }
}
