/*
 * Deferred task that aligns a mask view with an anchor view inside the controller's list view.
 * listView is read when the task runs, not when it is created.
 */
package com.bytedance.bdp;

import android.view.View;

class ScrollRunnable implements Runnable {
    final View anchorView;
    final ListAnchorController owner;
    final View maskView;

    ScrollRunnable(ListAnchorController controller, View view, View view2) {
        this.owner = controller;
        this.anchorView = view;
        this.maskView = view2;
    }

    @Override
    public void run() {
        ListAnchorController.alignMask(this.owner.listView, this.anchorView, this.maskView);
    }
}
