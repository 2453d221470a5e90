/*
 * Runs when the panel fade-out ends, calling VolumeUiManager.finishHide with show=false so the
 * view loses its animation state and goes GONE.
 */
package com.tt.miniapp.game.volume;

import android.view.View;

class HideEndRunnable implements Runnable {
    final VolumeUiManager manager;
    final View view;

    HideEndRunnable(VolumeUiManager mgr, View v) {
        this.manager = mgr;
        view = v;
    }

    @Override
    public void run() {
        VolumeUiManager.finishHide(manager, false, view);
    }
}
