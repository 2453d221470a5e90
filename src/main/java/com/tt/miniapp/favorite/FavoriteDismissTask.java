package com.tt.miniapp.favorite;

import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.ThreadUtils2;

/**
 * 小程序在收藏成功并登录成功的情形下，关闭收藏提示浮层
 */
class FavoriteDismissTask implements Releasable {
    final FavoriteGuideWidget widget;

    FavoriteDismissTask(FavoriteGuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void release() {

        // The widget is dismissed only when the app was added to the favorites.
        // dismissAll is posted as a Runnable rather than called on the current thread.
        if (widget.addMiniAppToFavoriteList()) {
            ThreadUtils2.postRunnable(
                    new Runnable() {
                        @Override
                        public void run() {
                            widget.dismissAll();
                        }
                    }, true);

        }
    }
}
