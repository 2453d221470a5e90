/*
 * A Runnable that calls update on the given MiniGameSession, on whichever thread runs it.
 */
package com.bytedance.bdp;

class GameFollowRunnable implements Runnable {
    final MiniGameSession session;

    GameFollowRunnable(MiniGameSession gameInfoActivity) {
        this.session = gameInfoActivity;
    }

    @Override
    public void run() {
        this.session.update();
    }
}
