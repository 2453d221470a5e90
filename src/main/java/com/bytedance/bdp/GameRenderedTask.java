/*
 * Marks the tracked launch stage as rendered before sending the mp_game_rendered event, which says
 * whether the game is still launching.
 */
package com.bytedance.bdp;

import com.tt.miniapp.GameLaunchState;

/**
 * The game's main script ran and it renders: the launch stage is recorded and reported.
 */
class GameRenderedTask implements Runnable {
    @Override
    public void run() {
        LaunchStateTracker.getInstance().setStage("rendered");
        new EventBuilder2("mp_game_rendered").put("launching", GameLaunchState.isLaunching()).send();
    }
}
