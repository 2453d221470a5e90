/*
 * Holds the results of a settings fetch and turns them into a response JSON shaped as
 * {"data":{"ctx_infos","vid_info","settings"},"message":"success"}; the enabled flag is not
 * written.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.base.log.BdpLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResponse {
    @Nullable
    public String contextInfos;
    public boolean enabled;
    @Nullable
    public JSONObject settings;
    @Nullable
    public JSONObject videoInfo;

    private JSONObject cachedJson;

    public JSONObject toJson() {
        // Built once and then cached, so fields changed after the first call are not reflected. A
        // partly built object left by a failure is cached too.
        if (cachedJson != null) {
            return cachedJson;
        }
        cachedJson = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's org.json removes the key when put is given null, so null fields are simply
            // absent from "data".
            jsonObject.put("ctx_infos", contextInfos);
            jsonObject.put("vid_info", videoInfo);
            jsonObject.put("settings", settings);
            cachedJson.put("data", jsonObject);
            cachedJson.put("message", "success");
        } catch (JSONException e) {
            BdpLog.error("SettingsResponse", "Create SettingsModel JSON object failed.");
        }
        return cachedJson;
    }
}
