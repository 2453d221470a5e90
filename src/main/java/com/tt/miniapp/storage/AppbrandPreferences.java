package com.tt.miniapp.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The runtime's private preference files, each opened by name.
 */
public final class AppbrandPreferences {
    private AppbrandPreferences() {
    }

    @NonNull
    public static SharedPreferences getPreferences(@NonNull Context context, @NonNull String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @NonNull
    public static SharedPreferences getSharedPreferences(@NonNull Context context, @NonNull String name) {
        return getPreferences(context, name);
    }
}
