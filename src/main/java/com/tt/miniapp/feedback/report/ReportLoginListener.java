/*
 * Reacts to the outcome of a login request made for the report fragment. Only onLoginSuccess runs
 * the stored success action, and only when freshly read user info shows a login with a non-empty
 * user id. Failure sets the fragment's loginFailed flag, unsupported login is only logged, and
 * background or host-client login events do nothing.
 */
package com.tt.miniapp.feedback.report;

import android.text.TextUtils;

import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;

class ReportLoginListener implements AppInfoManager.FavoriteLoginListener {
    final ReportFragment fragment;
    final Runnable successAction;

    ReportLoginListener(ReportFragment fragment, Runnable successAction) {
        this.fragment = fragment;
        this.successAction = successAction;
    }

    @Override
    public void onLoginUnSupport() {
        AppBrandLogger.logError("ReportFragment", "onLoginUnSupport:");
    }

    @Override
    public void onLoginFail() {
        this.fragment.loginFailed = true;
    }

    @Override
    public void onLoginWhenBackground() {
    }

    @Override
    public void onTriggerHostClientLogin(String scene) {
    }

    @Override
    public void onLoginSuccess() {
        UserInfo2 userInfo2 = AppInfoManager.getUserInfo();
        boolean isLogin = userInfo2.isLogin;
        if (isLogin && !TextUtils.isEmpty(userInfo2.userId)) {
            this.successAction.run();
        } else {
            AppBrandLogger.logError("ReportFragment", "requestLogin: loginSucceed bug no userId");
        }
    }
}
