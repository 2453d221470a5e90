/*
 * Runs after a successful favorite: it logs, passes the favorite-success string to
 * FavoriteHelper.onFavoriteSuccess, and then sets the floating view's focus state to true.
 */
package com.tt.miniapp.favorite;

import com.bytedance.bdp.FloatingViewManager;
import com.tt.miniapp.R;
import com.tt.miniapphost.AppBrandLogger;

/**
 * 收藏成功后，提示用户收藏成功
 */

class FavoriteSuccessTask implements Runnable {
    final boolean firstFavorite;
    final FavoriteGuideWidget widget;

    FavoriteSuccessTask(FavoriteGuideWidget widget, boolean firstFavorite) {
        this.widget = widget;
        this.firstFavorite = firstFavorite;
    }

    @Override
    public void run() {
        AppBrandLogger.logMessages("FavoriteGuideWidget", "addMiniAppToFavoriteList", "firstFavorite");
        String desc = widget.host.getActivity().getString(R.string.microapp_m_favorite_success);
        // The string is passed as the schema argument, so the host default success schema is used
        // only if that string is empty.
        FavoriteHelper.onFavoriteSuccess(firstFavorite, widget.host.getActivity(),
                desc);
        // Focus is set only after onFavoriteSuccess returns, so it comes after any guide, tip or
        // page opened there.
        FloatingViewManager.getInstance().setFocusState(true);

    }
}
