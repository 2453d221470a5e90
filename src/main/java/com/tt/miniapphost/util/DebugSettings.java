/*
 * Reads a developer switch from the "appbrand_file" preferences on every call, so a change takes
 * effect at the next read; the switch is false until set.
 */
package com.tt.miniapphost.util;

import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;

/**
 * Developer switches of a local test build, kept with the project settings ("appbrand_file").
 */
public final class DebugSettings {
    private DebugSettings() {
    }

    /** Whether apps opened from the more-games box open at their latest (unreleased) version. */
    public static boolean useLatestVersion() {
        return AppbrandPreferences.getSharedPreferences(AppbrandContext.getInst().getApplicationContext(), "appbrand_file")
                .getBoolean("use_latest_version", false);
    }
}
