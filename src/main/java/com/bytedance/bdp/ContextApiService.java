/*
 * Binds a context API service to its ApiContext through AppBaseContextHandler; subclasses put all
 * of their setup in init.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The app context's service that serves the context APIs to the web views a page embeds; a bridge
 * of such a web view sets it up (init) when the bridge is built.
 */
public abstract class ContextApiService extends AppBaseContextHandler<ApiContext> {
    public ContextApiService(@NotNull ApiContext context) {
        super(context);
    }

    public abstract void init();
}
