/*
 * A service contract that returns a SharedPreferences for a Context and a file name.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands out the preferences files the runtime keeps its storages in.
 */
public interface PreferencesProvider2 extends BaseService {
    SharedPreferences getSharedPreferences(Context context, String name);
}
