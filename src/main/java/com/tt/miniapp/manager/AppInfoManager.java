/*
 * Every read of the user goes back to the host each time: getUserInfo builds a new snapshot, or
 * hands out the shared EMPTY one, and getInstance, getOpenId, requestUserInfo, loadUserInfo and
 * both result handlers decide on its isLogin. Login takes two steps. requestLogin or
 * registerLoginListener opens the page, and the caller's activity must later pass its
 * onActivityResult to one of the handleLoginResult overloads. Those overloads read the user again
 * to tell success from failure. buildAppInfo stands apart from login and only merges launch data
 * with meta.
 */
package com.tt.miniapp.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import java.util.HashMap;

/**
 * The signed-in user of the host, as the running app sees it. Login goes through the host's login
 * depend (HostConfig.getNetwork()): it opens the host's login page, and the page's activity result
 * comes back through handleLoginResult. A host without a login depend doesn't support login.
 */
public final class AppInfoManager {
    private static final String TAG = "AppInfoManager";
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    /** Key of the current user, for what is stored per user; null when nobody is signed in. */
    public String userKey;

    private AppInfoManager() {
    }

    /** The manager, with userKey set to the user signed in now. */
    @NonNull
    public static AppInfoManager getInstance() {
        UserInfo2 userInfo = getUserInfo();
        // userKey is refreshed only here, and the same object is returned every time, so the key
        // reflects the most recent getInstance call, not a live login state.
        INSTANCE.userKey = userInfo.isLogin ? userInfo.userId : null;
        return INSTANCE;
    }

    /**
     * Null when the platform has no config yet or the config gives no login depend; every caller
     * treats null as a host without login.
     */
    @Nullable
    private static LoginDepend loginDepend() {
        HostConfig config = AppbrandManager.getInstance().getConfig();
        return config != null ? config.getLoginDepend() : null;
    }

    /** The host's user; an empty, signed-out one when the host gives none. */
    @NonNull
    public static UserInfo2 getUserInfo() {
        LoginDepend depend = loginDepend();
        // The host's user type shares the simple name UserInfo2 with the type returned here, hence
        // the full name.
        com.bytedance.bdp.userinfo.UserInfo2 hostUser = depend != null ? depend.getUserInfo() : null;
        if (hostUser == null) {
            // EMPTY is shared, so every call made while the host has no user returns the same
            // signed-out object.
            return UserInfo2.EMPTY;
        }
        // Fields are copied under fixed string keys into a cross-process entity; the host's
        // loggedIn flag goes under "isLogin" and verified goes under "isVerified".
        return new UserInfo2(new CrossProcessDataEntity.Builder()
                .put("avatarUrl", hostUser.avatarUrl)
                .put("nickName", hostUser.nickName)
                .put("gender", hostUser.gender)
                .put("country", hostUser.country)
                .put("isLogin", hostUser.loggedIn)
                .put("language", hostUser.language)
                .put("sessionId", hostUser.sessionId)
                .put("userId", hostUser.userId)
                .put("sec_uid", hostUser.secUid)
                .put("isVerified", hostUser.verified)
                .put("authInfo", hostUser.authInfo)
                .build());
    }

    /**
     * Same as getUserInfo, so each call is a new read from the host.
     */
    @NonNull
    public static UserInfo2 getCurrentUser() {
        return getUserInfo();
    }

    /** The signed-in user's id, opened[0] telling whether someone is signed in. */
    @Nullable
    public static String getOpenId(@NonNull boolean[] opened) {
        // opened must have at least one element. It is written before the return, so even a null
        // result tells the caller whether someone is signed in.
        UserInfo2 userInfo = getUserInfo();
        opened[0] = userInfo.isLogin;
        return userInfo.isLogin ? userInfo.userId : null;
    }

    /**
     * Answers on the caller's thread; the callback has run before this returns.
     */
    public static void requestUserInfo(@NonNull UserInfoCallback callback) {
        callback.onResult(getUserInfo());
    }

    /** Answers at once when someone is signed in, else asks the host to sign in. */
    public static void loadUserInfo(@Nullable FavoriteLoginListener listener, @Nullable String scene,
                                    @Nullable HashMap<String, Object> extra) {
        // A signed-in user ends it here: no page opens, and onLoginSuccess is the only call made.
        if (getUserInfo().isLogin) {
            if (listener != null) {
                listener.onLoginSuccess();
            }
            return;
        }
        // The current activity may be null, in which case requestLogin reports
        // onLoginWhenBackground; fromBackground is always false from here.
        requestLogin(AppbrandContext.getInst().getCurrentActivity(), scene, extra, false, listener);
    }

    /**
     * Opens the host's login page from the activity; the scene goes to the host with the extra
     * values. The result comes back through handleLoginResult.
     */
    public static void requestLogin(@Nullable Activity activity, @Nullable String scene,
                                    @Nullable HashMap<String, Object> extra, boolean fromBackground,
                                    @Nullable FavoriteLoginListener listener) {
        // The order of checks matters: a host without login is reported as unsupported even when
        // there is also no activity.
        LoginDepend depend = loginDepend();
        if (depend == null) {
            AppBrandLogger.i(TAG, "host has no login");
            if (listener != null) {
                listener.onLoginUnSupport();
            }
            return;
        }
        // A finishing activity can't start the login page, so it counts the same as none.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onLoginWhenBackground();
            }
            return;
        }
        // When extra is given, the scene is written into that same map, so the caller sees it
        // afterwards; a null scene adds no "scene" key.
        HashMap<String, Object> params = extra != null ? extra : new HashMap<String, Object>();
        if (scene != null) {
            params.put("scene", scene);
        }
        // True only means the page was started. Success or failure arrives later through
        // handleLoginResult, not here.
        if (depend.openLoginActivity(activity, params)) {
            if (listener != null) {
                listener.onTriggerHostClientLogin(scene);
            }
        } else if (listener != null) {
            listener.onLoginFail();
        }
    }

    /**
     * Same as requestLogin with the arguments reordered.
     */
    public static void launch(@Nullable Activity activity, @Nullable FavoriteLoginListener listener,
                              @Nullable HashMap<String, Object> extra, boolean fromBackground, @Nullable String scene) {
        requestLogin(activity, scene, extra, fromBackground, listener);
    }

    /** Login for a host API call: the listener hears the start, then the result. */
    public static void registerLoginListener(@NonNull HostLoginListener listener, @Nullable String scene,
                                             @Nullable HashMap<String, Object> extra) {
        LoginDepend depend = loginDepend();
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // Both early failures end with onLoginError and then onLoginFinish, so onLoginFinish
        // closes every attempt that never reached the page.
        if (depend == null || activity == null) {
            listener.onLoginError();
            listener.onLoginFinish();
            return;
        }
        // onLoginStart comes before the page opens, so a failed open yields start, error and
        // finish, in that order.
        listener.onLoginStart(scene);
        HashMap<String, Object> params = extra != null ? extra : new HashMap<String, Object>();
        // When the page opens, nothing more is said here; the result and onLoginFinish come from
        // the HostLoginListener overload of handleLoginResult.
        if (!depend.openLoginActivity(activity, params)) {
            listener.onLoginError();
            listener.onLoginFinish();
        }
    }

    /** Hands a login page's activity result to the host; false when it isn't one. */
    public static boolean handleLoginResult(int requestCode, int resultCode, @Nullable Intent data,
                                            @NonNull FavoriteLoginListener listener) {
        LoginDepend depend = loginDepend();
        // False means the result was not a host login result or the host has no login, and the
        // caller must handle it itself; the listener is not called then.
        if (depend == null || !depend.handleActivityLoginResult(requestCode, resultCode, data)) {
            return false;
        }
        // The host's answer is not read directly. The user is read again, and a signed-in user
        // counts as success while anything else counts as failure, such as a user who backs out of
        // the page.
        if (getUserInfo().isLogin) {
            listener.onLoginSuccess();
        } else {
            listener.onLoginFail();
        }
        return true;
    }

    /**
     * Works like the other overload, but a user who is not signed in is reported as a cancel, and
     * onLoginFinish follows every time true is returned.
     */
    public static boolean handleLoginResult(int requestCode, int resultCode, @Nullable Intent data,
                                            @NonNull HostLoginListener listener) {
        LoginDepend depend = loginDepend();
        if (depend == null || !depend.handleActivityLoginResult(requestCode, resultCode, data)) {
            return false;
        }
        if (getUserInfo().isLogin) {
            listener.onLoginSuccess();
        } else {
            listener.onLoginCancel();
        }
        listener.onLoginFinish();
        return true;
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                               @Nullable FavoriteLoginListener listener) {
        // A null listener returns false without handing the result to the host.
        return listener != null && handleLoginResult(requestCode, resultCode, data, listener);
    }

    /** The outcome of a login the app asked for. */
    /**
     * The app as a feedback tells of it: how it was launched (id, version type, scene, source,
     * type) with the name, icon and version its meta gives, where it gives them.
     */
    @NonNull
    public static AppInfoEntity buildAppInfo(@Nullable com.bytedance.bdp.AppConfig meta, @Nullable AppInfoEntity launch) {
        // Launch values are copied first and the meta's values may then replace them; with both
        // null the result is an empty entity.
        AppInfoEntity info = new AppInfoEntity();
        if (launch != null) {
            info.appId = launch.appId;
            info.appName = launch.appName;
            info.icon = launch.icon;
            info.version = launch.version;
            info.versionCode = launch.versionCode;
            info.versionType = launch.versionType;
            info.scene = launch.scene;
            info.subScene = launch.subScene;
            info.launchFrom = launch.launchFrom;
            info.location = launch.location;
            info.startPage = launch.startPage;
            info.techType = launch.techType;
            info.setType(launch.type);
        }
        // Meta replaces launch for id, name and icon only where it is non-null, so a launch name
        // "A" with a null meta name keeps "A". Version, version type, scene and the rest always
        // come from launch.
        if (meta != null) {
            if (meta.getAppId() != null) {
                info.appId = meta.getAppId();
            }
            if (meta.getAppName() != null) {
                info.appName = meta.getAppName();
            }
            if (meta.getIconUrl() != null) {
                info.icon = meta.getIconUrl();
            }
            // A versionCode of 0 is taken as not given, so launch's code stays; any other meta
            // value, negative ones too, replaces it.
            if (meta.getVersionCode() != 0) {
                info.versionCode = meta.getVersionCode();
            }
        }
        return info;
    }

    /**
     * Each requestLogin call with a listener makes exactly one of these calls; a later
     * handleLoginResult adds onLoginSuccess or onLoginFail.
     */
    public interface FavoriteLoginListener {
        void onLoginSuccess();

        void onLoginFail();

        /** The host can't sign users in. */
        void onLoginUnSupport();

        /** No activity in front to sign in from. */
        void onLoginWhenBackground();

        /** The host's login page opened. */
        void onTriggerHostClientLogin(@Nullable String scene);
    }

    /** The steps of a login a host API call asked for. */
    public interface HostLoginListener {
        void onLoginSuccess();

        void onLoginStart(@Nullable String platform);

        void onLoginCancel();

        void onLoginFinish();

        void onLoginError();
    }

    /**
     * Called once by requestUserInfo, on the caller's thread.
     */
    public interface UserInfoCallback {
        void onResult(@NonNull UserInfo2 userInfo);
    }

    /** Told whether someone is signed in before an action that needs a user. */
    public interface LoginCheckCallback {
        void onLoginChecked(@NonNull UserInfo2 userInfo);
    }
}
