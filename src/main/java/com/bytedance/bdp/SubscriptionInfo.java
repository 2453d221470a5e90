/*
 * Holds one subscription template's id, title and accepted flag. It is built directly or from a
 * server JSON object with the keys tpl_id, title and accept. toJson writes only tpl_id and accept,
 * so the title is lost in a JSON round trip.
 */
package com.bytedance.bdp;

import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

/**
 * 订阅信息
 */
public class SubscriptionInfo {
  private String tplId;
  private String title;
  private boolean accepted;


  public SubscriptionInfo(String tplId) {
    this.tplId = tplId;
  }

  public SubscriptionInfo(String tplId, String title, boolean accept) {
    this.tplId = tplId;
    this.title = title;
    this.accepted = accept;
  }

  public SubscriptionInfo(JSONObject json) {
    // A null JSON leaves every field at its default: null id and title, and not accepted. For
    // missing keys, optString gives an empty string and optBoolean gives false.
    if (json != null) {
      this.tplId = json.optString("tpl_id");
      this.title = json.optString("title");
      this.accepted = json.optBoolean("accept");
    }
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setAccepted(boolean accepted) {
    this.accepted = accepted;
  }

  public String getTplId() {
    return tplId;
  }

  public boolean isAccepted() {
    return accepted;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("tpl_id", tplId);
      json.put("accept", accepted);
    } catch (JSONException e) {
      AppBrandLogger.logError("UserAlwaysSubscription", "", e);
    }
    return json;
  }

  public void toggleAccepted() {
    accepted = !accepted;
  }

  @Override
  public String toString() {
    return "SubscriptionFromServer{" +
        "tpl_id=" + tplId +
        ", title=" + title +
        ", accept=" + accepted +
        '}';
  }
}
