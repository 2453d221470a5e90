/*
 * Keeps two views positioned relative to an AbsListView while it scrolls, leaving the placement to
 * ListAnchorController.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.AbsListView;

class ViewScrollListener2 implements AbsListView.OnScrollListener {
    final  View firstView;
    final  View secondView;

    /**
     * Left empty: state changes such as idle or fling trigger no realignment.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the list and both stored views to ListAnchorController on every scroll callback.
        ListAnchorController.alignMask(absListView, this.firstView, this.secondView);
    }

    ViewScrollListener2(ListAnchorController panel, View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }
}
