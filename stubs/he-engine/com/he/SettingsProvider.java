// Stand-in for the script engine's SettingsProvider: the host answers the engine's settings.
package com.he;

import android.content.Context;

public interface SettingsProvider {
    int getSetting(Context context, Enum<?> key, int defaultValue);

    String getSetting(Context context, Enum<?> key, String defaultValue);

    boolean getSetting(Context context, Enum<?> key, boolean defaultValue);
}
