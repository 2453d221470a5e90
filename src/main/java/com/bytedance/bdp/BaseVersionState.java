/*
 * Stores the version under "loaded_version" in the version preferences, which needs
 * AppbrandContext set up first; apply updates memory at once and writes to disk in the background.
 */
package com.bytedance.bdp;

import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;

/**
 * Which base (JS SDK) version was last loaded; empty means none, so the next launch loads the
 * current base.
 */
public final class BaseVersionState {
    private BaseVersionState() {
    }

    public static void setLoadedVersion(String version) {
        AppbrandPreferences.getSharedPreferences(AppbrandContext.getInst().getApplicationContext(), VersionPreferences.NAME)
                .edit().putString("loaded_version", version).apply();
    }
}
