/*
 * Holds one JsBridge for the life of the service and at most one current JS runtime.
 * initTMGRuntime cleans up the previous runtime, then asks the factory for a new one, passing a
 * config with the application context and that same bridge. The runtime field is volatile, so
 * JsBridge, which reads it from other threads, sees the latest runtime.
 */
package com.tt.miniapp.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.JsRuntime;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppbrandContext;

/**
 * Owns the running app's JS runtime and the bridge its scripts call through.
 */
public class JsRuntimeManager extends ServiceBase {
    private final JsBridge jsBridge = new JsBridge();
    @Nullable
    private volatile JsRuntime currentRuntime;

    /** Makes a game's runtime. */
    public interface RuntimeFactory {
        JsRuntime onCreateRuntime(JsRuntimeConfig config);
    }

    private JsRuntimeManager(AppbrandApplicationImpl app) {
        super(app);
    }

    /** Makes the game's runtime with the factory, replacing the one before. */
    public synchronized void initTMGRuntime(@NonNull RuntimeFactory factory) {
        // The method is synchronized, so two calls cannot both clean up the same old runtime. The
        // old runtime is cleaned up before the factory runs.
        JsRuntime old = currentRuntime;
        if (old != null) {
            old.cleanup();
        }
        currentRuntime = factory.onCreateRuntime(
                new JsRuntimeConfig(AppbrandContext.getInst().getApplicationContext(), jsBridge));
    }

    @Nullable
    public JsRuntime getCurrentRuntime() {
        return currentRuntime;
    }

    @NonNull
    public JsBridge getJsBridge() {
        return jsBridge;
    }
}
