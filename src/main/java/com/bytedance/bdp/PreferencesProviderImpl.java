/*
 * Opens the named preferences file in private mode, so only this app can read it. Android hands
 * back the same object for the same name within a process.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The runtime's preferences: the app's private shared preferences of the given name.
 */
public class PreferencesProviderImpl implements PreferencesProvider {
    @Override
    public SharedPreferences getPreferences(Context paramContext, String paramString) {
        return paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
    }
}
