/*
 * Runnable that, when run, applies the favorite state it was built with through FavoriteHelper. It
 * uses whatever activity is current at run time.
 */
package com.bytedance.bdp;

import com.tt.miniapp.favorite.FavoriteHelper;
import com.tt.miniapphost.AppbrandContext;

class FavoriteRunnable implements Runnable {
    final boolean favorite;

    FavoriteRunnable(FavoriteOwner owner, boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void run() {
        FavoriteHelper.changeFavoriteState(this.favorite, AppbrandContext.getInst().getCurrentActivity(), null);
    }
}
