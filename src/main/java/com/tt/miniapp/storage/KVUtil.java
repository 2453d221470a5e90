package com.tt.miniapp.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The runtime's key-value files, kept apart from the host's under a common prefix.
 */
public final class KVUtil {
    private KVUtil() {
    }

    @NonNull
    public static SharedPreferences getSharedPreferences(@NonNull Context context, @NonNull String name) {
        return context.getSharedPreferences("tma_kv_" + name, Context.MODE_PRIVATE);
    }
}
