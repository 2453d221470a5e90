/*
 * Opens a named SharedPreferences file in private mode, with MODE_MULTI_PROCESS added so Android
 * reloads the file when another process has changed it.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesProvider implements PreferencesProvider2{
    @Override
    public SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }
}
