/*
 * Runnable that, when run, sends the JS core an onAppEnterForeground message with an empty JSON
 * object through the application's bridge.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;

/**
 * Tells the game's script that the game came back to the foreground.
 */
class ResumeTask implements Runnable {
    private final MiniGameActivity activity;

    ResumeTask(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppbrandApplicationImpl.getInst().getJsBridge().sendMsgToJsCore("onAppEnterForeground", "{}");
    }
}
