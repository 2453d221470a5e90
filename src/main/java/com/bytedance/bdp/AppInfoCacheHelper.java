/*
 * Keeps a process-wide map from app id to AppInfoEntity that launch code fills and exit code
 * empties. An entry may hold another app's info, the one the keyed app asked to open, so readers
 * check the entry's own appId before treating it as the keyed app's. getScene falls back to the
 * running app from AppbrandApplicationImpl, and the session and favorites are read straight from
 * AppInfoManager and FavoriteListManager.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.favorite.FavoriteListManager;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandSupport;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app infos this process keeps by app id: the running app's once installed, and the one an
 * app asked to open next (cached under the asking app's id). Also answers the session of the
 * signed-in user and the favorites, which belong to the same process-wide state.
 */
public final class AppInfoCacheHelper {
    private static final String TAG = "AppInfoCacheHelper";
    /**
     * A ConcurrentHashMap takes no null keys or values; the callers below check for null before
     * reaching it.
     */
    private static final Map<String, AppInfoEntity> appInfos = new ConcurrentHashMap<>();

    private AppInfoCacheHelper() {
    }

    /** Keeps the app info to open for the app of id {@code appId}. */
    public static void cacheAppInfo(@Nullable AppInfoEntity appInfo, @Nullable String appId) {
        if (appInfo == null || TextUtils.isEmpty(appId)) {
            return;
        }
        appInfos.put(appId, appInfo);
    }

    public static void saveAppInfo(@Nullable AppInfoEntity appInfo, @Nullable String appId) {
        cacheAppInfo(appInfo, appId);
    }

    /** The running app's packages are installed: its info is kept under its id. */
    public static void onInstalled() {
        AppInfoEntity running = AppbrandApplicationImpl.getInst().getAppInfo();
        if (running != null && !TextUtils.isEmpty(running.appId)) {
            AppInfoEntity cached = appInfos.get(running.appId);
            // An entry whose appId differs from its key is an app to open that the running app
            // cached, and it is left in place; only a missing entry or the running app's own entry
            // is written.
            if (cached == null || running.appId.equals(cached.appId)) {
                cacheAppInfo(running, running.appId);
            }
        }
    }

    /** The scene the app of this id was opened from, or null when it is not known here. */
    @Nullable
    public static String getScene(@NonNull String appId) {
        AppInfoEntity appInfo = appInfos.get(appId);
        // Example: if app a cached app b's info under "a", getScene("a") skips that entry and
        // answers the scene of the running app when that app is a, else null.
        if (appInfo == null || !appId.equals(appInfo.appId)) {
            AppInfoEntity running = AppbrandApplicationImpl.getInst().getAppInfo();
            appInfo = running != null && appId.equals(running.appId) ? running : null;
        }
        return appInfo != null ? appInfo.scene : null;
    }

    /** The signed-in user's session, which every app of this host shares; empty when signed out. */
    @NonNull
    public static String getSession(@Nullable String appId) {
        UserInfo2 user = AppInfoManager.getCurrentUser();
        // Never null: no user, a signed-out user or a missing session id all give the empty
        // string.
        return user != null && user.isLogin && user.sessionId != null ? user.sessionId : "";
    }

    @NonNull
    public static String getSessionId(@Nullable String appId) {
        return getSession(appId);
    }

    @NonNull
    public static Set<String> getFavoriteSet() {
        // A fresh LinkedHashSet, so callers may change it, and it keeps the order getAll gave.
        return new LinkedHashSet<>(FavoriteListManager.getInstance().getAll());
    }

    /**
     * The running app left: its cached info goes (or {@code appInfo}'s when given), so a later
     * open starts from fresh info.
     */
    public static void handleExit(@Nullable AppInfoEntity appInfo, boolean killProcess, boolean isTask) {
        AppInfoEntity exiting = appInfo != null ? appInfo : AppbrandApplicationImpl.getInst().getAppInfo();
        AppBrandLogger.i(TAG, "handleExit", exiting != null ? exiting.appId : null, killProcess, isTask);
        if (exiting != null && exiting.appId != null) {
            // One remove clears whatever is keyed by that id, whether the app's own info or the
            // app it had asked to open.
            appInfos.remove(exiting.appId);
        }
    }

    /** Opens the app of this id again by the schema it was opened with. */
    public static void restartApp(@Nullable String appId, @Nullable Context context) {
        String schema = AppbrandApplicationImpl.getInst().getSchema();
        AppBrandLogger.i(TAG, "restartApp", appId, schema);
        // The schema is the one the process holds for its running app; when it is empty, nothing
        // is opened and only the log line remains.
        if (!TextUtils.isEmpty(schema)) {
            AppbrandSupport.inst().openAppbrand(schema);
        }
    }
}
