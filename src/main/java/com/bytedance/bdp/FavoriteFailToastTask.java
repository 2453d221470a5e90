/*
 * Runnable that loads the favorite-failure string from the owner's context and passes it, with
 * that context, to FavoriteHelper.addFavoriteFallback.
 */
package com.bytedance.bdp;

import com.tt.miniapp.R;
import com.tt.miniapp.favorite.FavoriteHelper;

class FavoriteFailToastTask implements Runnable {

    final FavoriteController owner;

    FavoriteFailToastTask(FavoriteController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String message = owner.context.getString(R.string.microapp_m_favorite_fail);
        FavoriteHelper.addFavoriteFallback(owner.context, message);
    }
}
