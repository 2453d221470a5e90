/*
 * Checks AppInfoManager's current user info synchronously. No request is made, and the answer is
 * either ok or the fail message.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;

/**
 * checkSession: the session holds while the host user is signed in with a session id.
 */
public class CheckSessionApi extends ApiHandler {

    public CheckSessionApi(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "checkSession";
    }

    @Override
    public void execute() {
        UserInfo2 userInfo = AppInfoManager.getUserInfo();
        // Both conditions are needed: a logged-in user whose session id is null or empty still
        // gets "session expired".
        if (userInfo.isLogin && !TextUtils.isEmpty(userInfo.sessionId)) {
            callbackOk(null, null);
        } else {
            callbackFail("session expired");
        }
    }
}
