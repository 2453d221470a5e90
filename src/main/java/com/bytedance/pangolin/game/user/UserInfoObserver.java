/*
 * EPUserInfoManager.updateUserInfo calls this synchronously on its own thread, once per
 * registration.
 */
package com.bytedance.pangolin.game.user;

/**
 * Told when the host's user changes; info is null when nobody is signed in.
 */
public interface UserInfoObserver {
    void onUserInfoUpdate(UserInfo info);
}
