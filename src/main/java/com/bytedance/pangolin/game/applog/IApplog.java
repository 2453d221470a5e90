/*
 * Implementations receive analytics from the SDK. Events carry a name and params, given either as
 * a JSONObject or as an Android Bundle, so callers pass the form they already hold.
 */
package com.bytedance.pangolin.game.applog;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Where the SDK's analytics go: events, the common header and the user's id.
 */
public interface IApplog {
    void header(HashMap<String, Object> header);

    void onEventV3(String event, JSONObject params);

    void onEventV3(String event, Bundle params);

    void setUserUniqueId(String userId);
}
