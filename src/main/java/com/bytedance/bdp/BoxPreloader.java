/*
 * Builds a single game preload item for the configured game center id and hands it to
 * PreloadManager2 with nothing else set.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.miniapp.manager.PreloadManager2;
import com.tt.miniapphost.entity.PreloadItem;

import java.util.Collections;

/**
 * Downloads the more-games box (the game center, itself a game) ahead of its first opening, so
 * it opens from the launch cache.
 */
final class BoxPreloader {
    /** Tech type of a game, as preload items carry it. */
    private static final int TECH_TYPE_GAME = 2;

    private BoxPreloader() {
    }

    /** An empty id (no game center configured) downloads nothing. */
    static void download(String gameCenterId) {
        // TextUtils.isEmpty covers both null and "", so neither starts a download.
        if (TextUtils.isEmpty(gameCenterId)) {
            return;
        }
        PreloadItem item = new PreloadItem();
        item.setAppId(gameCenterId);
        // Marks the item as a game, so it is preloaded as one.
        item.setAppType(TECH_TYPE_GAME);
        PreloadManager2.preloadApps(Collections.singletonList(item), null, null, null);
    }
}
