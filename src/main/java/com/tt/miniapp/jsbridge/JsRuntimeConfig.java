/*
 * Bundles the application context and the shared JsBridge that JsRuntimeManager hands to a runtime
 * factory when it makes a runtime.
 */
package com.tt.miniapp.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * What a JS runtime is made with: the app's context and the bridge its scripts call through.
 */
public final class JsRuntimeConfig {
    @NonNull
    public final Context context;
    @NonNull
    public final JsBridge jsBridge;

    public JsRuntimeConfig(@NonNull Context context, @NonNull JsBridge jsBridge) {
        this.context = context;
        this.jsBridge = jsBridge;
    }
}
