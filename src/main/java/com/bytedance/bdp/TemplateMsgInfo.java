/*
 * Holds one subscription-message template parsed from JSON. It answers whether the template is
 * enabled and whether its timestamp is more than two hours from now, and it serializes itself back
 * with the keys the constructor reads.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMsgInfo {
    private String templateId;
    private String title;
    private String content;
    private int status;
    private int type;
    private int timesType;
    private long lastUpdateTime;
    private TemplateMsgLimitInfo limit;

    public TemplateMsgInfo(String templateId, JSONObject json) {
        // With null JSON every field keeps its default, so status 0 makes isEnabled false and
        // templateId stays null.
        if (json != null) {
            this.templateId = templateId;
            title = json.optString("title");
            content = json.optString("content");
            status = json.optInt("status");
            type = json.optInt("type");
            timesType = json.optInt("times_type");
            // A missing timestamp counts as now, so freshly parsed info is not expired.
            lastUpdateTime = json.optLong("lastUpdateTime", System.currentTimeMillis());
            limit = new TemplateMsgLimitInfo(json.optString("limit"));
        }
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getTimesType() {
        return timesType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return status == 1;
    }

    public boolean isExpired() {
        // 7200000 ms is two hours. Taking the absolute value means a timestamp that far in the
        // future also counts as expired.
        return Math.abs(System.currentTimeMillis() - lastUpdateTime) > 7200000L;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("content", content);
            json.put("status", status);
            json.put("type", type);
            json.put("times_type", timesType);
            json.put("lastUpdateTime", lastUpdateTime);
            if (limit != null) {
                json.put("limit", limit.toString());
            }
        } catch (JSONException e) {
            AppBrandLogger.e("TemplateMsgInfo", "", e);
        }
        return json.toString();
    }
}
