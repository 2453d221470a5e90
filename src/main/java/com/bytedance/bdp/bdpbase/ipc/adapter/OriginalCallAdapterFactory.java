/*
 * Chooses an adapter for each interface method from its return type alone; the annotations are
 * ignored.
 */
package com.bytedance.bdp.bdpbase.ipc.adapter;

import com.bytedance.bdp.bdpbase.ipc.CallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Methods keep the form their interface gives them: a void method is sent without waiting, like a
 * one-way binder call; any other waits for its value.
 */
public final class OriginalCallAdapterFactory implements CallAdapter.Factory {

    private OriginalCallAdapterFactory() {
    }

    public static OriginalCallAdapterFactory create() {
        return new OriginalCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations) {
        // Only the primitive void.class matches here. A method that returns the boxed Void type
        // gets SYNC and waits.
        return returnType == void.class ? DefaultCallAdapters.ASYNC : DefaultCallAdapters.SYNC;
    }
}
