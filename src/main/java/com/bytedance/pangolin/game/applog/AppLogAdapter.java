/*
 * Forwards analytics calls to the AppLog SDK; it is the default IApplog behind AppLogManager.
 */
package com.bytedance.pangolin.game.applog;

import android.os.Bundle;

import com.bytedance.applog.AppLog;

import java.util.HashMap;

import org.json.JSONObject;

public class AppLogAdapter implements IApplog {
    @Override
    public void header(HashMap<String, Object> header) {
        // Header and user id are set only when the AppLog class is present; the two onEventV3
        // overloads call AppLog without that check.
        if (AppLogManager.isAppLogInstalled()) {
            AppLog.setHeaderInfo(header);
        }
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    @Override
    public void setUserUniqueId(String userId) {
        if (AppLogManager.isAppLogInstalled()) {
            AppLog.setUserUniqueID(userId);
        }
    }

    @Override
    public void onEventV3(String event, Bundle params) {
        AppLog.onEventV3(event, params);
    }
}
