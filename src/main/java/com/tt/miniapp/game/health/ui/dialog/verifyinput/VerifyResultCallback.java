/*
 * Handles the verify outcome for a VerifyInputDialog. Each result records dismissCode first. Then,
 * only if the dialog is still added and showing, it re-enables submit and shows a toast. On
 * success it also closes the dialog once the toast has had time to show and hide.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import com.bytedance.bdp.AntiAddictionVerifier;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.minigame.R;

class VerifyResultCallback implements AntiAddictionVerifier.VerifyCallback {

    @Override
    public void onSuccess() {
        // 提示成功
        dialog.dismissCode = 0;
        if (dialog.isInvalid(true)) {
            return;
        }
        dialog.setSubmitState(1);
        dialog.showError(dialog.getString(R.string.microapp_g_health_vi_res_succeed));
        ToastController controller = dialog.views;
        long showLast = 2500;
        // The delay is 2500 ms plus both toast animation durations, e.g. 3100 ms with 300 ms each.
        // The dialog is rechecked before dismissing because it may have closed in the meantime.
        long duration = showLast + controller.showAnimation.getDuration() + controller.hideAnimation.getDuration();
        ThreadUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isInvalid(false)) {
                    return;
                }
                dialog.dismissAllowingStateLoss();
            }
        }, duration);
    }

    VerifyResultCallback(VerifyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String getVerifyFrom() {
        // Only a dialog opened with from "payment" reports "payment"; every other value, including
        // null, gives "normal".
        if ("payment".equals(dialog.from)) {
            return "payment";
        }
        return "normal";
    }

    @Override
    public void onFailed(int code, String tip) {
        // 校验失败
        dialog.dismissCode = code < 0 ? 6 : code;
        if (dialog.isInvalid(true)) {
            return;
        }
        dialog.setSubmitState(1);
        dialog.showError(tip);
    }

    final VerifyInputDialog dialog;
}
