/*
 * When run, sends onAppEnterBackground with an empty JSON object to the JS core through the
 * running app's bridge, and does nothing else.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;

/**
 * Tells the game's script that the game went to the background.
 */
class PauseTask implements Runnable {
    private final MiniGameActivity activity;

    PauseTask(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppbrandApplicationImpl.getInst().getJsBridge().sendMsgToJsCore("onAppEnterBackground", "{}");
    }
}
