/*
 * Holds the name and card number captured at submit time. Its release() sends them, with the
 * dialog's uid and from, to the verify call, and passes the given callback along. The dialog hands
 * this task to ThreadUtils2.execute on the default pool.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import com.bytedance.bdp.AntiAddictionManager;
import com.bytedance.bdp.AntiAddictionVerifier;
import com.bytedance.bdp.Releasable;

class SubmitTask implements Releasable {

    @Override
    public void release() {
        AntiAddictionManager.getInstance().verifyRealName(dialog.uid, name, card, dialog.from, callback);
    }

    SubmitTask(VerifyInputDialog dialog, String name, String card, AntiAddictionVerifier.VerifyCallback callback) {
        this.dialog = dialog;
        this.name = name;
        this.card = card;
        this.callback = callback;
    }

    final VerifyInputDialog dialog;
    final String name;
    final String card;
    final AntiAddictionVerifier.VerifyCallback callback;
}
