/*
 * Runs when the panel fade-in ends, calling VolumeUiManager.finishHide with show=true, which
 * clears the animation state but leaves the view visible.
 */
package com.tt.miniapp.game.volume;

import android.view.View;

class ShowEndRunnable implements Runnable {
    final VolumeUiManager manager;
    final View view;

    ShowEndRunnable(VolumeUiManager mgr, View v) {
        this.manager = mgr;
        view = v;
    }

    @Override
    public void run() {
        VolumeUiManager.finishHide(manager, true, view);
    }
}
