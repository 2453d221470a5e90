/*
 * Supplies the two fixed adapters the IPC layer picks between: SYNC returns whatever
 * call.execute() returns, and ASYNC calls call.enqueue() and then returns null. The defaults
 * factory hands out SYNC for every return type and annotation set, so a proxy built with it waits
 * on every method.
 */
package com.bytedance.bdp.bdpbase.ipc.adapter;

import com.bytedance.bdp.bdpbase.ipc.CallAdapter;
import com.bytedance.bdp.bdpbase.ipc.ProxyCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The adapters used when no added factory handles a method.
 */
public final class DefaultCallAdapters {

    /** Runs the call on the calling thread and returns its value. */
    static final CallAdapter<Object, Object> SYNC = new CallAdapter<Object, Object>() {
        @Override
        public Object adapt(ProxyCall<Object> call) {
            return call.execute();
        }
    };

    /** Hands the call to the dispatcher and returns at once. */
    static final CallAdapter<Object, Object> ASYNC = new CallAdapter<Object, Object>() {
        @Override
        public Object adapt(ProxyCall<Object> call) {
            call.enqueue();
            // The caller of the proxy method receives this null. Only methods whose result is
            // ignored, such as void ones, fit this adapter.
            return null;
        }
    };

    /** Every method waits for its value. */
    public static final CallAdapter.Factory defaults = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations) {
            return SYNC;
        }
    };

    private DefaultCallAdapters() {
    }
}
