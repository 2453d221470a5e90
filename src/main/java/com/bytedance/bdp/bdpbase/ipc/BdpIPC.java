/*
 * Declares the client side of the IPC: a proxy from create sends each interface call to a service
 * in another process, registerObject exposes local objects to calls coming back, and BindCallback
 * hears about the connection. Builder gathers the context, target package and class names, call
 * adapter factories and an optional dispatcher, and build hands them to a new BdpIpcClient.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls interfaces served by another process's service as if they were local objects.
 */
public interface BdpIPC {

    void bind();

    void unbind();

    /** A proxy of the interface whose calls go to the service. */
    <T> T create(Class<T> type);

    CallAdapter<?, ?> findCallAdapter(Type type, Annotation[] annotations);

    boolean isConnected();

    /** Lets the other process call this object. */
    void registerObject(Object o);

    void unRegisterObject(Object o);

    void setBindCallback(BindCallback bindCallback);

    /**
     * Told about the connection to the service.
     */
    interface BindCallback {
        /** Whether binding is allowed at all; false makes calls give up at once. */
        boolean isBindEnable();

        /** Connected; isNewBind is true when a connection had been made before (a reconnect). */
        void onBind(boolean isNewBind);

        void onUnBind();

        void binderDied();
    }

    final class Builder {
        private final Context context;
        /**
         * Factories are kept in the order they were added, and that order is passed on to the
         * client.
         */
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private String packageName;
        private String className;
        private IDispatcher dispatcher;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            // A null factory fails here with a NullPointerException, at the call that passed it,
            // not later at build.
            callAdapterFactories.add(Checks.checkNotNull(factory, "factory == null"));
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder className(String className) {
            this.className = className;
            return this;
        }

        public Builder dispatcher(IDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        /** Without a dispatcher, asynchronous calls run on the shared dispatcher threads. */
        public BdpIPC build() {
            Checks.checkNotNull(context, "context == null");
            IDispatcher callDispatcher = dispatcher != null ? dispatcher : ThreadPoolDispatcher.Holder.instance;
            // Passes a copy of the factory list, so adding more factories to this builder
            // afterwards does not change a client already built.
            return new BdpIpcClient(context, packageName, null, className, new ArrayList<>(callAdapterFactories), callDispatcher);
        }
    }
}
