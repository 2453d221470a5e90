/*
 * Button handler built by ShowDialogListener. It reports result 2 to the guide's callback, calls
 * AntiAddictionTracker.exit unless the guide was opened through the API, then dismisses the prompt
 * with dismissAllowingStateLoss.
 */
package com.bytedance.bdp;

import com.tt.miniapp.game.health.ui.AbsDialog;

class ConfirmListener implements AbsDialog.OnButtonClickListener {
    final ShowDialogListener listener;

    ConfirmListener(final ShowDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(AbsDialog dialog) {
        AntiAddictionTracker.notifyResult(listener.callback, 2);
        if (!listener.isApi) {
            AntiAddictionTracker.exit();
        }
        listener.dialog.dismissAllowingStateLoss();
    }
}
