/*
 * Singleton entry for the host. isAppbrandInit reads whether AppbrandContext holds an Application,
 * and openAppbrand checks that first.
 */
package com.tt.miniapphost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandOpenImpl;

/**
 * The runtime's front door for the host: whether it is initialised, and opening an app by schema.
 */
public final class AppbrandSupport {
    private static final AppbrandSupport INSTANCE = new AppbrandSupport();

    private final AppbrandOpenImpl impl = new AppbrandOpenImpl();

    private AppbrandSupport() {
    }

    @NonNull
    public static AppbrandSupport inst() {
        return INSTANCE;
    }

    /** The SDK's init ran (the runtime knows the host's Application). */
    public boolean isAppbrandInit() {
        return AppbrandContext.getInst().getApplication() != null;
    }

    @NonNull
    public AppbrandOpenImpl getImpl() {
        return impl;
    }

    public boolean openAppbrand(@Nullable String schema) {
        // Before init this returns false without calling the opener; otherwise it returns the
        // opener's result, passing null as its second argument.
        return isAppbrandInit() && impl.openAppbrand(schema, null);
    }
}
