/*
 * Pairs a template ID with an action code and serializes both to JSON under the keys tpl_id and
 * action.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户订阅的模板消息
 */
public class UserSubscription {
    private String tplId;
    private int action;

    public UserSubscription() {
    }

    public UserSubscription(String tplId, int action) {
        this.tplId = tplId;
        this.action = action;
    }

    public String getTplId() {
        return tplId;
    }

    public boolean isAccepted() {
        // Only action 2 counts as accepted. The no-arg constructor leaves action at 0, which fails
        // both this check and isAuthorized.
        return action == 2;
    }

    public boolean isAuthorized() {
        // Action 3 is authorized but not accepted.
        return action == 2 || action == 3;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tpl_id", tplId);
            jsonObject.put("action", action);
        } catch (JSONException e) {
            AppBrandLogger.d("UserSubscribeAuthAction", "", e);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "UserSubscription{" +
                "tpl_id=" + tplId +
                ", action=" + action +
                '}';
    }
}
