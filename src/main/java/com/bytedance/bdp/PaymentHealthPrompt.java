/*
 * Shows the anti-addiction prompt for a payment. It first starts a payment flow with the
 * anti-addiction manager. It then picks the dialog text and logs a show event, depending on
 * whether real-name verification guidance is wanted, and shows a prompt dialog. The right button
 * either just dismisses or hands off to the controller's dialog action. Any dismiss that happens
 * without that hand-off reports a cancel result to the callback, and ends the flow unless the
 * tracker is exiting.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.PromptDialog;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

/**
 * 支付防沉迷提示
 */
public class PaymentHealthPrompt extends BaseHealthPresenter {

    /**
     * 支付防沉迷提示弹窗
     *
     * @param content   弹窗显示文本内容
     * @param showCert  是否显示实名引导
     * @param callback  防沉迷拦截回调
     */
    public AbsDialog showPaymentHealthDialog(
            final FragmentActivity activity,
            final UserInfo2 userInfo,
            final CharSequence content,
            final boolean showCert,
            final ResultCallback7 callback) {

        // The flow type code is shared by onFlowStart, onFlowEnd and the controller hand-off, and
        // the matching name is used in every event.
        final byte startType = 2;
        final String startTypeEventStr = "payment";
        // 上报支付流程
        AntiAddictionManager.getInstance().onFlowStart(startType);
        final CharSequence cancelText;
        final CharSequence confirmText;
        final CharSequence title;
        // 避免回调多次
        final boolean[] isCertClick = new boolean[]{false};
        // Counts as logged in only when the login flag is set and the session id is non-empty, and
        // is reported as 1 or 0 in the guide-show event.
        final boolean isLogin = userInfo.isLogin && !TextUtils.isEmpty(userInfo.sessionId);
        // With guidance, the dialog gets a cancel text and a verify button. Without guidance, the
        // cancel text is null and the right button only acknowledges.
        if (showCert) {
            title = ResourceUtil.getString(R.string.microapp_g_health_op_failed);
            cancelText = ResourceUtil.getString(R.string.microapp_g_health_op_btn_cancel);
            confirmText = ResourceUtil.getString(R.string.microapp_g_health_vg_btn_v);
            // 上报事件
            new EventBuilder2("mp_cert_guide_show")
                    .put("is_login", isLogin ? 1 : 0)
                    .put("start_type", startTypeEventStr)
                    .send();
        } else {
            title = ResourceUtil.getString(R.string.microapp_g_health_op_tip);
            cancelText = null;
            confirmText = ResourceUtil.getString(R.string.microapp_g_health_op_btn_known);
            // 上报事件
            new EventBuilder2("mp_adult_deal")
                    .put("start_type", startTypeEventStr)
                    .put("duration_type", "")
                    .send();
        }

        final CharSequence cancelTextFinal = cancelText;

        // The left button only dismisses, and because the cert flag stays false, the dismiss
        // listener still reports a cancel and ends the flow.
        return PromptDialog.newInstance(title, content, cancelText, confirmText, (byte) 0)
                .setLeftCallback((dialog) -> dialog.dismissAllowingStateLoss())
                .setRightCallback((dialog) -> {
                    // Without guidance the right button acts as an acknowledge, so this dismiss
                    // also leads the listener to report a cancel and end the flow.
                    if (!showCert) {
                        dialog.dismissAllowingStateLoss();
                        return;
                    }
                    // Set before the hand-off so that any later dismiss skips the cancel report
                    // and the flow end in the listener below.
                    isCertClick[0] = true;
                    // The click event reports this method's boolean result as is_login, not the
                    // isLogin value computed earlier.
                    boolean jumpProfile = view.handleDialogAction(dialog, activity, userInfo, cancelTextFinal, startTypeEventStr, startType, callback);
                    // 上报事件
                    new EventBuilder2("mp_cert_guide_click")
                            .put("is_login", jumpProfile ? 1 : 0)
                            .put("start_type", startTypeEventStr)
                            .send();
                })
                .setOnDismissListener(() -> {
                    if (isCertClick[0]) {
                        return;
                    }
                    // The finally block ends the flow even if notifying the callback throws,
                    // except while the tracker's exiting flag is set.
                    try {
                        // 支付取消
                        AntiAddictionTracker.notifyResult(callback, -1);
                    } finally {
                        if (!AntiAddictionTracker.isExiting) {
                            AntiAddictionManager.getInstance().onFlowEnd(startType);
                        }
                    }
                }).show(activity);
    }

    public PaymentHealthPrompt(DialogController view) {
        super(view);
    }
}
