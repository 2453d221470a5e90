package com.tt.miniapp.favorite;

import com.tt.miniapp.R;

/**
 * 收藏失败
 */
class FavoriteFailTask implements Runnable {
    final FavoriteGuideWidget widget;

    FavoriteFailTask(FavoriteGuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        // An empty schema argument is passed. onFavoriteFail falls back to the host
        // fail schema only when this is empty.
        String desc = widget.host.getActivity().getString(R.string.microapp_m_favorite_fail);
        FavoriteHelper.onFavoriteFail(widget.host.getActivity(),
                "");
    }
}
