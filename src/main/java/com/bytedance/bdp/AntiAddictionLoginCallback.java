/*
 * Receives the outcome of a login started from a dialog and reacts to each case. On success it
 * dismisses the dialog on the UI thread, reports result code 5 for the stored login type and
 * request to the presenter's listener, then signals completion. When login is unsupported it
 * dismisses the dialog and shows an error message through the LoadingDialogProvider plugin
 * service. It also reports an exception event with the session's user info and calls
 * exitAfterException two seconds later. Failure and background logins are only logged, and a
 * host-client login flags the presenter as waiting for a result.
 */
package com.bytedance.bdp;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.minigame.R;

class AntiAddictionLoginCallback implements AppInfoManager.FavoriteLoginListener {
    AntiAddictionLoginCallback(AntiAddictionDialogManager presenter, AbsDialog dialog, byte loginType, ResultCallback7 request, FragmentActivity activity, UserInfo2 session){
        this.presenter = presenter;
        this.dialog = dialog;
        this.loginType = loginType;
        this.request = request;
        this.activity = activity;
        this.session = session;
    }

    final AntiAddictionDialogManager presenter;
    final AbsDialog dialog;
    final byte loginType;
    final FragmentActivity activity;
    final UserInfo2 session;
    final ResultCallback7 request;

    @Override
    public void onLoginSuccess() {
        AppBrandLogger.info("Anti-DD_Login", "onLoginSuccess");
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismissAllowingStateLoss();
                // handleResult runs before onComplete, so the listener has the result before it is
                // told the flow has ended.
                presenter.listener.handleResult(loginType, request, 5);
                presenter.listener.onComplete();
            }
        }, true);
    }

    @Override
    public void onLoginFail() {
        AppBrandLogger.error("Anti-DD_Login", "onLoginFail");
    }

    @Override
    public void onLoginUnSupport() {
        AppBrandLogger.error("Anti-DD_Login", "onLoginUnSupport");
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismissAllowingStateLoss();
                LoadingDialogProvider dialogProvider = PluginManager.getInstance().getService(LoadingDialogProvider.class);
                dialogProvider.performAction(activity, null, activity.getString(R.string.microapp_g_health_vi_res_exp), 0L, null);
            }
        }, true);
        // exitAfterException runs 2000 ms after this call, while the event report below is sent
        // immediately.
        ThreadUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                AntiAddictionTracker.exitAfterException();
            }
        }, 2000L);
        AntiAddictionTracker.reportEvent("mp_anti_addiction_exception", -3, BdpCommonUtils.buildUserInfo(session).build());
    }

    @Override
    public void onLoginWhenBackground() {
        AppBrandLogger.error("Anti-DD_Login", "onLoginWhenBackground");
    }

    @Override
    public void onTriggerHostClientLogin(String event_fail_reason) {
        // Only the flag is set here; the dialog and the listener are left untouched.
        presenter.waitingResult = true;
        AppBrandLogger.info("Anti-DD_Login", "onTriggerHostClientLogin");
    }
}
