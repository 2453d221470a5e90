/*
 * Holds a template-message limit as the integers max_count and time_unit. The values are read from
 * a JSON string or object, and toString writes them back as JSON.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMsgLimitInfo {

    public TemplateMsgLimitInfo(String limitInfoStr) {
        // A null or empty string, or one that JsonBuilder turns into null, leaves both fields at
        // 0.
        if (!TextUtils.isEmpty(limitInfoStr)) {
            JSONObject jsonObject = new com.tt.miniapphost.util.JsonBuilder(limitInfoStr).build();
            if (jsonObject != null) {
                // optInt returns 0 for a missing key, so {"max_count":5} gives maxCount 5 and
                // timeUnit 0.
                maxCount = jsonObject.optInt("max_count");
                timeUnit = jsonObject.optInt("time_unit");
            }
        }
    }

    public TemplateMsgLimitInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            maxCount = jsonObject.optInt("max_count");
            timeUnit = jsonObject.optInt("time_unit");
        }
    }

    private int maxCount;
    private int timeUnit;

    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        try {
            result.put("max_count", maxCount);
            result.put("time_unit", timeUnit);
        } catch (JSONException e) {
            AppBrandLogger.exception("TemplateMsgLimitInfo", "", e);
        }
        return result.toString();
    }
}
