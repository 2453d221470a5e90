/*
 * Host hook for login: opening a login screen with extra parameters, taking the activity result
 * that comes back from it, and returning the current user information.
 */
package com.bytedance.bdp.bdpplatform.g;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bytedance.bdp.userinfo.UserInfo2;

import java.util.HashMap;

public interface LoginDepend {
    /**
     * 打开登录页面
     */
    boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> hashMap);

    /**
     * 处理登录结果
     */
    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);

    /**
     * 获取用户信息
     */
    UserInfo2 getUserInfo();
}
