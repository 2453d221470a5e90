/*
 * List scroll listener that realigns a mask view with an anchor view on every scroll callback and
 * ignores scroll state changes; the controller argument is not stored.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.AbsListView;

class ViewScrollListener implements AbsListView.OnScrollListener {
    final View anchorView;
    final View maskView;

    ViewScrollListener(ListAnchorController controller, View view, View view2) {
        this.anchorView = view;
        this.maskView = view2;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        ListAnchorController.alignMask(absListView, this.anchorView, this.maskView);
    }
}
