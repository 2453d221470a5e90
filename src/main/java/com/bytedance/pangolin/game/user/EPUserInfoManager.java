/*
 * A process-wide singleton holds the latest user passed to updateUserInfo and pushes each change
 * to the registered observers. updateUidConfig is a separate static step that hands an id to the
 * analytics and does not touch the stored user.
 */
package com.bytedance.pangolin.game.user;

import com.bytedance.pangolin.game.applog.AppLogManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's signed-in user, as last handed to the SDK, and who wants to hear when it changes.
 */
public class EPUserInfoManager {
    private static final EPUserInfoManager INSTANCE = new EPUserInfoManager();

    /**
     * Copy-on-write, so an observer may be added while updateUserInfo is notifying without
     * breaking the loop. The same observer added twice is told twice.
     */
    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();
    private volatile UserInfo userInfo;

    private EPUserInfoManager() {
    }

    public static EPUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The user; null until the host hands one. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void updateUserInfo(UserInfo info) {
        // The field is written before the observers run, so an observer that calls getUserInfo
        // sees the new value. A null info is stored and passed on as is.
        userInfo = info;
        for (UserInfoObserver observer : observers) {
            observer.onUserInfoUpdate(info);
        }
    }

    public void addUserInfoObserver(UserInfoObserver observer) {
        observers.add(observer);
    }

    /** Makes the analytics id the user's, so ad results are credited to them. */
    public static void updateUidConfig(String userId) {
        AppLogManager.instance.setUserUniqueId(userId);
    }
}
