/*
 * A mutable holder of one id; GameAccountProvider treats a null or empty userId as nobody signed
 * in.
 */
package com.bytedance.pangolin.game.user;

/**
 * The host's signed-in user, as the host hands it to the SDK (AlralinGameSDK.updateUserInfo).
 */
public class UserInfo {
    public String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }
}
