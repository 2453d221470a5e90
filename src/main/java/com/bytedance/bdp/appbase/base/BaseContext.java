/*
 * Contract of a running app's context. It looks up its services by class, gives out the current
 * activity, which may be null, and gives out an Android context. By default, getApplicationContext
 * returns the application context of getAppContext().
 */
package com.bytedance.bdp.appbase.base;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The context a mini app runs in: the Android application context, the activity showing it, and
 * the services (AppBaseContextHandler subclasses) registered for it.
 */
public interface BaseContext {
    /** The service registered under cls. */
    <T extends AppBaseContextHandler<?>> T getService(@NotNull Class<T> cls);

    @Nullable
    Activity getCurrentActivity();

    @NotNull
    Context getAppContext();

    @NotNull
    default Context getApplicationContext() {
        return getAppContext().getApplicationContext();
    }
}
