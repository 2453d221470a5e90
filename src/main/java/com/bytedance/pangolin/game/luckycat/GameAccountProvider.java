/*
 * Answers the games' account questions from EPUserInfoManager's current user. getUserInfo converts
 * that user into a fresh UserInfo2 on every call, so a later updateUserInfo shows on the next
 * call. Both login hooks return false, so no login page is opened and no activity result is
 * claimed as a login.
 */
package com.bytedance.pangolin.game.luckycat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.bytedance.bdp.userinfo.UserInfo2;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

import java.util.HashMap;

/**
 * The mini games' account: the user the host handed to the SDK (EPUserInfoManager). Signing in
 * is the host's own login service's business; the games can't open a login page themselves.
 */
public class GameAccountProvider implements LoginDepend {
    private final AbsLoginService loginService;

    public GameAccountProvider(AbsLoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> hashMap) {
        // Returns false whatever the activity or map; neither argument is read.
        return false;
    }

    @Override
    public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data) {
        // Claims no result, whatever the request or result code.
        return false;
    }

    @Override
    public UserInfo2 getUserInfo() {
        // A null user, or one whose userId is null or empty (e.g. ""), leaves userId and loggedIn
        // as UserInfo2 constructs them.
        UserInfo user = EPUserInfoManager.getInstance().getUserInfo();
        UserInfo2 info = new UserInfo2();
        if (user != null && !TextUtils.isEmpty(user.userId)) {
            info.userId = user.userId;
            info.loggedIn = true;
        }
        return info;
    }
}
