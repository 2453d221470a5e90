/*
 * Adapts the host client's user from UserInfoManager to the runtime's UserInfo2 type, and starts
 * the host login over a given activity.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.bdp.userinfo.UserInfo2;
import com.tt.miniapp.manager.UserInfoManager;

import java.util.HashMap;

/**
 * The host's user for the runtime's activities: the signed-in user, and the host's login page
 * opened over an activity.
 */
public class ActivityUserInfoProviderImpl implements ActivityUserInfoProvider {
    @Override
    public UserInfo2 getUserInfo() {
        // Each call reads the host's user afresh and copies its fields one by one into a new
        // object. A returned object therefore keeps the values of that moment, and isLogin becomes
        // loggedIn.
        com.tt.miniapp.manager.UserInfo2 host = UserInfoManager.getHostClientUserInfo();
        UserInfo2 info = new UserInfo2();
        info.avatarUrl = host.avatarUrl;
        info.nickName = host.nickName;
        info.gender = host.gender;
        info.language = host.language;
        info.country = host.country;
        info.loggedIn = host.isLogin;
        info.userId = host.userId;
        info.sessionId = host.sessionId;
        return info;
    }

    @Override
    public void attachToActivity(@NonNull Activity activity, ExtensionPoint callback) {
        UserInfoManager.login(activity, new UserInfoManager.FavoriteLoginListener() {
            @Override
            public void onLoginStart(@NonNull String eventSource) {
            }

            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginFailed() {
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onDismiss() {
            }
        }, new HashMap<>(), false, "attach_to_activity");
    }
}
