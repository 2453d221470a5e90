/*
 * Button handler that hides the owning listener's dialog unless isLogin is set, then always
 * forwards the click to its confirmAction.
 */
package com.bytedance.bdp;

import com.tt.miniapp.game.health.ui.AbsDialog;

class CancelListener implements AbsDialog.OnButtonClickListener {
    final ShowDialogListener listener;

    CancelListener(final ShowDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(AbsDialog dialog) {
        if (!listener.isLogin) {
            listener.dialog.hide();
        }
        listener.confirmAction.onClick(listener.dialog);
    }
}
