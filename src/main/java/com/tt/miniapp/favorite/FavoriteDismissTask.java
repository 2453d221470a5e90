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

        // The widget is dismissed only when FavoriteGuideWidget.access$4100(widget) returns true.
        // dismissAll is posted as a Runnable rather than called on the current thread.
        if (FavoriteGuideWidget.access$4100(widget)) {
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
