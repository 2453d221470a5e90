/*
 * Finds the share group id in the cold launch option of the running mini app. It answers an empty
 * string whenever the app, its mini app context or the ColdLaunchOptionHolder service is missing.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * The share group a mini app was opened from, as its cold launch option holds it.
 */
public final class GroupIdManager {
    /**
     * Built when the class loads, so getInstance always returns this one object.
     */
    private static final GroupIdManager INSTANCE = new GroupIdManager();

    private GroupIdManager() {
    }

    public static GroupIdManager getInstance() {
        return INSTANCE;
    }

    /** The group of app appId (null: the running app); empty when it is not running or has none. */
    @NonNull
    public String getGroupId(@Nullable String appId) {
        AppbrandApplicationImpl app = AppbrandApplicationImpl.getInst();
        AppInfoEntity appInfo = app.getAppInfo();
        // A given appId must match the running app's. For example, asking for "a1" while "b2"
        // runs, or while there is no app info, gives "".
        if (appId != null && (appInfo == null || !appId.equals(appInfo.appId))) {
            return "";
        }
        AppContextImpl context = app.getMiniAppContext();
        ColdLaunchOptionHolder holder = context == null ? null : context.getService(ColdLaunchOptionHolder.class);
        return holder == null ? "" : holder.getColdLaunchOption().getGroupId();
    }
}
