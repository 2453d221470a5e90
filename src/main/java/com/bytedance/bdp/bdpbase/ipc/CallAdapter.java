/*
 * Pairs a Factory, which picks an adapter from a method's return type and annotations, with the
 * adapter, which turns that method's ProxyCall into its return value.
 */
package com.bytedance.bdp.bdpbase.ipc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns the call built for one proxy method invocation into the value that method returns.
 */
public interface CallAdapter<R, T> {

    T adapt(ProxyCall<R> call);

    /**
     * Gives the adapter for a method's return type and annotations, or null when it does not
     * handle them.
     */
    interface Factory {
        CallAdapter<?, ?> get(Type returnType, Annotation[] annotations);
    }
}
