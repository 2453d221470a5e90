/*
 * Runs when the verify-guide prompt's show hook fires and passes the view's bindDialogCallbacks
 * the login state, the start type and two button handlers. It keeps the guide's context in fields
 * so those handlers can reach it. ConfirmListener reads callback, isApi and dialog to report the
 * result, call exit when needed, and dismiss the prompt.
 */
package com.bytedance.bdp;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.dialog.PromptDialog;

class ShowDialogListener implements AbsDialog.OnButtonClickListener {
    final AntiAddictionGuide guide;
    final boolean isLogin;
    final String startType;
    final ResultCallback7 callback;
    final boolean isApi;
    final PromptDialog dialog;
    final AbsDialog.OnButtonClickListener confirmAction;

    ShowDialogListener(final AntiAddictionGuide guide, final boolean isLogin, final String startType, final ResultCallback7 callback, final boolean isApi, final PromptDialog dialog, final AbsDialog.OnButtonClickListener confirmAction) {
        this.guide = guide;
        this.isLogin = isLogin;
        this.startType = startType;
        this.callback = callback;
        this.isApi = isApi;
        this.dialog = dialog;
        this.confirmAction = confirmAction;
    }

    @Override
    public void onClick(AbsDialog dialog) {
        guide.view.bindDialogCallbacks(dialog, isLogin, startType,
                // 取消
                new ConfirmListener(this),
        // 确定
        new CancelListener(this));
    }
}
