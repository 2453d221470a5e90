/*
 * Holds the title, subtitle and always-show flag for a subscription authorization prompt. It reads
 * these from the JSON keys title, sub_title and show_always, and toJson writes them back under the
 * same keys, so the store can save the config and later rebuild it.
 */
package com.bytedance.bdp;

import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

public class SubscribeAuthShowConfig{
    private String title;
    private String subTitle;
    private boolean showAlways;

    public SubscribeAuthShowConfig() {
    }

    public SubscribeAuthShowConfig(JSONObject jsonObject) {
        // A null object leaves the defaults: null strings and false. A present object with missing
        // keys gives empty strings, because optString returns an empty string for an absent key.
        if(jsonObject != null) {
            title = jsonObject.optString("title");
            subTitle = jsonObject.optString("sub_title");
            showAlways = jsonObject.optBoolean("show_always");
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * 获取订阅信息授权说明标签
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 设置订阅信息授权说明标签
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 设置消息订阅授权弹窗标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 始终显示授权弹窗
     */
    public boolean isShowAlways() {
        return showAlways;
    }

    /**
     * 设置始终显示授权弹窗
     */
    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // On Android, putting a null value removes the key, so a null title or subtitle is
            // absent from the output and reads back as an empty string.
            jsonObject.put("title", title);
            jsonObject.put("sub_title", subTitle);
            jsonObject.put("show_always", showAlways);
        } catch (JSONException e) {
            AppBrandLogger.d("SubscribeAuthShowConfig", "", e);
        }
        return jsonObject;
    }
}
