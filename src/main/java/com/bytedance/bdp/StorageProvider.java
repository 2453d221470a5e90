/*
 * A single eagerly created instance serves all callers. getStorage asks the PreferencesProvider2
 * service first and falls back to Context.getSharedPreferences when the service is not registered
 * or returns null, so getStorage never returns null itself.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bytedance.bdp.g3.registry.PluginManager;

/**
 * Hands out the named storages (preferences files) of the runtime: through the registered
 * preferences service when there is one, else the context's own preferences.
 */
public final class StorageProvider {
    private static final StorageProvider INSTANCE = new StorageProvider();

    private StorageProvider() {
    }

    @NonNull
    public static StorageProvider getInstance() {
        return INSTANCE;
    }

    @NonNull
    public SharedPreferences getStorage(@NonNull Context context, @NonNull String name) {
        PreferencesProvider2 provider = PluginManager.getInstance().getService(PreferencesProvider2.class);
        if (provider != null) {
            SharedPreferences preferences = provider.getSharedPreferences(context, name);
            if (preferences != null) {
                return preferences;
            }
        }
        // MODE_PRIVATE keeps the fallback file readable only by this app's uid.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
