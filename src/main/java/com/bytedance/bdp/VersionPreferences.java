/*
 * Saves the latest base version under "latest_version" in the preferences file NAME. apply writes
 * to disk in the background, but a later read in this process sees the new value at once.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapp.storage.AppbrandPreferences;

/**
 * The base (JS SDK) versions kept across restarts.
 */
public final class VersionPreferences {
    static final String NAME = "bdp_base_version";

    private VersionPreferences() {
    }

    public static void saveLatestVersion(Context context, long version) {
        AppbrandPreferences.getSharedPreferences(context, NAME).edit().putLong("latest_version", version).apply();
    }
}
