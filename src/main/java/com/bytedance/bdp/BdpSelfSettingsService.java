/*
 * Fetches settings with a GET through AppNetFacade to the URL the given builder produces, then
 * parses the JSON body into a SettingsResponse. The response is enabled only when the body's
 * message equals "success". In that case the context infos, video info and settings are copied
 * from the body's data object. A null body returns a disabled response.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.log.BdpLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpSelfSettingsService implements ComponentFactory {

  /**
   * 获取设置返回的结果
   */
  @NonNull
  @Override
  public SettingsResponse createView(Context context, SettingsUrlBuilder feSettingsUrlBuilder) {
    BdpLog.info("`BdpSelfSettingsServiceI`", "Start request settings: " + feSettingsUrlBuilder
        .toString());
    AppNetFacade facade = AppNetFacade.INSTANCE;
    RequestBuilder2 builder = new RequestBuilder2();
    builder.setMethod("GET");
    builder.setUrl(feSettingsUrlBuilder.toString());
    String response = facade.request2(context, builder).getStringBody();
    BdpLog.info("`BdpSelfSettingsServiceI`", "Settings are: " + response);
    // 解析业务传下来的settings string
    SettingsResponse settingsResponse = new SettingsResponse();
    // Setting this to false first means a null body or an unparsable reply still returns a
    // disabled response.
    settingsResponse.enabled = false;
    if (response == null) {
      return settingsResponse;
    }
    try {
      JSONObject respJsonObj = new JSONObject(response);
      // TextUtils.equals accepts a null value, but getString throws when the message key is
      // absent, and the catch below logs that.
      settingsResponse.enabled = TextUtils
          .equals("success", respJsonObj.getString("message"));
      if (settingsResponse.enabled) {
        settingsResponse.contextInfos = respJsonObj.getJSONObject("data")
            .getString("ctx_infos");
        settingsResponse.videoInfo = respJsonObj.getJSONObject("data")
            .getJSONObject("vid_info");
        settingsResponse.settings = respJsonObj.getJSONObject("data")
            .getJSONObject("settings");
      }
    } catch (JSONException e) {
      // If this runs after enabled was set to true, the response stays enabled with the unread
      // fields left unset. For example, a missing vid_info leaves videoInfo and settings empty.
      BdpLog.error("`BdpSelfSettingsServiceI`", "Some keys may not found in settings response JSON.");
    }
    return settingsResponse;
  }
}
