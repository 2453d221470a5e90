/*
 * Base class of services tied to a context. It keeps the context given at construction, never
 * replaces it, and forwards getAppContext to that context.
 */
package com.bytedance.bdp.appbase.base;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the services a BaseContext holds: each service is bound to the context it serves.
 */
public abstract class AppBaseContextHandler<T extends BaseContext> {
    @NotNull
    private final T context;

    public AppBaseContextHandler(@NotNull T context) {
        this.context = context;
    }

    @NotNull
    public T getContext() {
        return context;
    }

    @NotNull
    public Context getAppContext() {
        return context.getAppContext();
    }
}
