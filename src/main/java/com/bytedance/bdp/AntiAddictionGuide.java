/*
 * Shows the real-name verification guide for the anti-addiction flow and reports how it ends. The
 * guideShown flag is shared state: markGuideShown sets it, resetGuideShown clears it through a
 * posted task, and showVerifyGuide consumes it. While it is set, a logged-in user with a userId
 * skips the prompt and gets the controller's dialog directly. Otherwise a PromptDialog is built:
 * its confirm button hands off to the view's handleDialogAction, its show hook wires the remaining
 * buttons through ShowDialogListener, and closing it without a confirm click cancels the guide
 * trigger.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.PromptDialog;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.minigame.R;

public class AntiAddictionGuide extends BaseHealthPresenter {

    public AntiAddictionGuide(DialogController view) {
        super(view);
    }

    /**
     * Volatile, so a write on one thread is seen by reads on others; the reset task and
     * showVerifyGuide may run on different threads.
     */
    private volatile boolean guideShown;

    public boolean getGuideShown() {
        return guideShown;
    }

    public void markGuideShown() {
        guideShown = true;
    }

    /**
     * Does nothing when the flag is already false; otherwise the clear is handed to
     * ThreadUtils2.post rather than done inline.
     */
    public void resetGuideShown() {
        if (guideShown) {
            ThreadUtils2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideShown = false;
                                    }
                                },
                    true);
        }
    }

    public AbsDialog showVerifyGuide(final FragmentActivity activity, final UserInfo2 userInfo, final String startType, final ResultCallback7 callback) {

        // The trigger is counted as shown up front. The early null return and a dismiss without a
        // confirm click both undo it with onGuideCancel, using the same type byte.
        AntiAddictionManager.getInstance().onGuideShow((byte) 1);
        AppBrandLogger.i("Anti-DD_Guide", "showVerifyGuide: guide？" + !guideShown);
        // The flag is consumed whether or not the shortcut is taken, so a caller who is not logged
        // in falls through to the prompt with the flag already cleared.
        if (guideShown) {
            guideShown = false;
            if (userInfo.isLogin) {
                String authorization = userInfo.userId;
                if (TextUtils.isEmpty(authorization)) { /* 用户已登录，但是获取不到对应的authorization，此时需要打点上报 */
                    AntiAddictionTracker.report("mp_anti_addiction_exception", -1, BdpCommonUtils.buildUserInfo(userInfo).build());
                    // The callback gets -2 and no dialog is returned, so callers must handle a
                    // null result.
                    AntiAddictionTracker.notifyResult(callback, -2);
                    AntiAddictionManager.getInstance().onGuideCancel((byte) 1);
                    return null;
                }
                return view.createDialog(activity, authorization, ResourceUtil.getString(R.string.microapp_g_health_vg_btn_exit), startType, (byte) 1, callback);
            }
        }
        // A one-element array lets the anonymous confirm listener set it and the dismiss listener
        // read it, which tells a dismiss after confirm apart from a plain dismiss.
        final boolean[] clicked = {false};
        // The "api" start type changes the negative button to the abandon text and makes
        // ConfirmListener skip AntiAddictionTracker.exit.
        final boolean apiCalled = "api".equals(startType);
        final CharSequence negText = ResourceUtil.getString(apiCalled ? R.string.microapp_g_health_op_btn_abandon : R.string.microapp_g_health_vg_btn_exit);
        // A user counts as logged in only with a non-empty userId; this combined check picks which
        // of the two positive-button strings is shown.
        final boolean isLogin = userInfo.isLogin && !TextUtils.isEmpty(userInfo.userId);
        final CharSequence posText = ResourceUtil.getString(isLogin ? R.string.microapp_g_health_vg_btn_v : R.string.microapp_g_health_vg_btn_l);

        final AbsDialog.OnButtonClickListener mConfirmListener = new AbsDialog.OnButtonClickListener() {
            @Override
            public void onClick(AbsDialog dialog) {
                clicked[0] = true;
                boolean ret = view.handleDialogAction(dialog, activity, userInfo, negText, startType, (byte) 1, callback);
                // The click event's is_login comes from handleDialogAction's return, while the
                // show event below uses the local isLogin.
                new EventBuilder2("mp_cert_guide_click").put("is_login", ret ? 1 : 0).put("start_type", startType).send();
            }
        };

        PromptDialog dialog = PromptDialog.create(ResourceUtil.getString(R.string.microapp_g_health_vg_title),
                ResourceUtil.getString(R.string.microapp_g_health_vg_desc), negText, posText, (byte) 0);
        dialog.setOnShowListener(
                new ShowDialogListener(this, isLogin, startType, callback, apiCalled, dialog, mConfirmListener)
        ).setOnConfirmListener(mConfirmListener).setOnDismissListener(new AbsDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Skipped while AntiAddictionTracker.isExiting is set, so a dismiss caused by
                // exiting does not cancel the trigger.
                if (!clicked[0] && !AntiAddictionTracker.isExiting) {
                    // 弹框消失时如果没有点击确认按钮，则回置本次触发
                    AntiAddictionManager.getInstance().onGuideCancel((byte) 1);
                }
            }
        }).show(activity);

        new EventBuilder2("mp_cert_guide_show").put("is_login", isLogin ? 1 : 0).put("start_type", startType).send();
        return dialog;
    }
}
