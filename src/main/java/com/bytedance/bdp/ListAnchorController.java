/*
 * alignMask puts a mask view at the anchor item's vertical offset within the list. It hides the
 * mask once the anchor is no longer a child of the list or lies wholly outside the list's height.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps a mask view over an anchor item of a list while the list scrolls; the mask hides while
 * the anchor is scrolled out of the list.
 */
class ListAnchorController {
    AbsListView listView;

    ListAnchorController(AbsListView listView) {
        this.listView = listView;
    }

    static void alignMask(AbsListView listView, View anchorView, View maskView) {
        if (listView == null || anchorView == null || maskView == null) {
            return;
        }
        int top = anchorView.getTop();
        // Example: list height 800, anchor top -50 and height 40 put the anchor's bottom at -10,
        // so the mask hides.
        if (anchorView.getParent() != listView || top + anchorView.getHeight() <= 0 || top >= listView.getHeight()) {
            maskView.setVisibility(View.GONE);
            return;
        }
        maskView.setVisibility(View.VISIBLE);
        maskView.setY(listView.getY() + top);
    }
}
