/*
 * Routes analytics events and user identity to an IApplog through a single eagerly created
 * instance. Creating that instance installs AppLogAdapter and registers itself as a user-info
 * observer, so each user change sets the unique user id. init either swaps in an IApplog supplied
 * by the config or starts AppLog itself with the config's init settings, keeping the adapter. The
 * static logging methods may first toast the event name, then forward the event.
 */
package com.bytedance.pangolin.game.applog;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.AlralinGameConfig;
import com.bytedance.pangolin.game.SdkConfigStore;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangolin.game.user.UserInfoObserver;

import java.util.HashMap;

import org.json.JSONObject;

public class AppLogManager implements UserInfoObserver {
    private static final String TAG = "tma_empower_applog";

    private IApplog applog;

    private EventToaster eventToaster;

    private AppLogManager() {
        applog = new AppLogAdapter();
        eventToaster = new EventToaster();
        EPUserInfoManager.getInstance().addUserInfoObserver(this);
    }

    /**
     * Created when the class loads, so the observer registration in the constructor runs then.
     */
    public static final AppLogManager instance = new AppLogManager();

    /**
     * A supplied IApplog wins; the init config is used only when there is none, and with neither
     * nothing changes. gameConfig is dereferenced, so it must not be null.
     */
    public static void init(AlralinGameConfig gameConfig) {
        if (gameConfig.getApplog() != null) {
            Logger.d(TAG, "gameConfig.getApplog() != null");
            AppLogManager.instance.setApplog(gameConfig.getApplog());
        } else {
            if (gameConfig.getApplogInitConfig() != null) {
                Logger.d(TAG, "gameConfig.getAppLogInitConfig != null");
                AppLog.init(SdkConfigStore.INSTANCE.getApplication(), gameConfig.getApplogInitConfig());
            } else {
                Logger.d(TAG, "gameConfig.getAppLogInitConfig == null");
            }
        }
    }

    /**
     * The toast appears only when events are enabled in SdkConfigStore; forwarding happens
     * regardless.
     */
    public static void logEvent(String eventName, Bundle bundle) {
        if (SdkConfigStore.INSTANCE.isEnableEvent()) {
            instance.eventToaster.showBundleEvent(eventName, bundle);
        }
        if (instance.getApplog() != null) {
            instance.getApplog().onEventV3(eventName, bundle);
        }
    }

    public static void logEventJson(String eventName, JSONObject jsonObject) {
        if (SdkConfigStore.INSTANCE.isEnableEvent()) {
            instance.eventToaster.showJsonEvent(eventName, jsonObject);
        }
        if (instance.getApplog() != null) {
            instance.getApplog().onEventV3(eventName, jsonObject);
        }
    }

    public static void setHeader(HashMap<String, Object> header) {
        if (instance.getApplog() != null) {
            instance.getApplog().header(header);
        }
    }

    public void setApplog(IApplog applog) {
        this.applog = applog;
    }

    public void setUserUniqueId(String userId) {
        Logger.d(TAG, "setUserUniqueId:" + userId);
        if (applog != null) {
            applog.setUserUniqueId(userId);
        }
    }

    public IApplog getApplog() {
        return applog;
    }

    @Override
    public void onUserInfoUpdate(UserInfo info) {
        // A null update clears the id by passing null.
        if (info != null) {
            setUserUniqueId(info.userId);
        } else {
            setUserUniqueId(null);
        }
    }

    /**
     * Ready needs the AppLog class and a non-empty AppLog aid equal to the configured app id; for
     * example, aid 1234 with app id 1234 is ready, while an empty aid or a mismatch is not.
     */
    public static boolean isAppLogReady() {
        if (!isAppLogInstalled()) {
            Logger.e(TAG, "未检测到Applog");
            return false;
        }
        Logger.d(TAG, "AppLog Version:" + AppLog.getSdkVersion());
        if (!TextUtils.isEmpty(AppLog.getAid()) && !TextUtils.isEmpty(SdkConfigStore.INSTANCE.getAppId())) {
            if (!TextUtils.equals(AppLog.getAid(), SdkConfigStore.INSTANCE.getAppId())) {
                Logger.e(TAG, "Applog初始失败:AppId不一致-->" + AppLog.getAid() + "  -->" + SdkConfigStore.INSTANCE.getAppId());
                return false;
            }
            return true;
        }
        Logger.e(TAG, "a:" + AppLog.getAid() + "  b:" + SdkConfigStore.INSTANCE.getAppId());
        return false;
    }

    /**
     * Only the class's presence is checked; Class.forName also initializes it.
     */
    public static boolean isAppLogInstalled() {
        try {
            Class.forName("com.bytedance.applog.AppLog");
            return true;
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "checkIsInstallAppLog() not found applog");
            return false;
        }
    }
}
