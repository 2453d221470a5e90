/*
 * Runnable that, when run, sets the held MiniGameSession's bounds to all zeros.
 */
package com.bytedance.bdp;

final class TargetRunnable implements Runnable {
    final MiniGameSession target;

    TargetRunnable(MiniGameSession miniGameSession) {
        this.target = miniGameSession;
    }

    @Override
    public void run() {
        this.target.setBounds(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
