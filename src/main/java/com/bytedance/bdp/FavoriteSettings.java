/*
 * Reads the two favorites switches from ConfigSettings under the same settings group, with true as
 * the default. Without an application context, both count as on without a read.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppbrandContext;

/**
 * The server's switches of the favorites feature ("tt_tma_favorites" in the settings): the
 * feature as a whole, and its entry in the menu. Both are on unless the settings turn them off.
 */
public final class FavoriteSettings {
    /**
     * These constant names form the lookup path passed to ConfigSettings, so renaming one changes
     * which setting is read.
     */
    private enum Key { TT_TMA_FAVORITES, SWITCH, ENTRY }

    private FavoriteSettings() {
    }

    public static boolean isFavoriteSwitchOn() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        return context == null || ConfigSettings.getBoolean(context, true, Key.TT_TMA_FAVORITES, Key.SWITCH);
    }

    public static boolean isFavoriteEntryOn() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        return context == null || ConfigSettings.getBoolean(context, true, Key.TT_TMA_FAVORITES, Key.ENTRY);
    }
}
