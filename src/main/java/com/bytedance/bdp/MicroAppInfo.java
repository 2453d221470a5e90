/*
 * Holds launch details for one mini app: its id, its type and an aid taken from the launch params
 * of the MiniAppInfoProvider2 service. The url is fixed at construction. Type, path and scheme are
 * set later or copied from another instance.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.bytedance.bdp.g3.registry.PluginManager;

public class MicroAppInfo {
  private int type = -1;
  private String path;
  private String scheme;
  private String url;
  private String appId;
  private String aid;
  private int appType;

  public MicroAppInfo(String appId, int app_type) {
    this.appType = app_type;
    this.appId = appId;
    MiniAppInfoProvider2 miniAppInfoProvider = PluginManager.getInstance().getService(MiniAppInfoProvider2.class);
    AppConfig2 appConfig = (AppConfig2) miniAppInfoProvider.getLaunchParams();
    aid = appConfig.getAid();
    // For example, aid "13" and appId "tt01" give "com.micro13.tt01".
    url = String.format("com.micro%s.%s", aid, this.appId);
  }


  /**
   * Returns "" when appId or aid is empty or null. The values are appended without encoding; for
   * example, "page" becomes "page?appId=tt01&aid=13".
   */
  public String buildUrlWithParams(String str) {
    if (TextUtils.isEmpty(appId)) {
      return "";
    }
    String aid = this.aid;
    if (TextUtils.isEmpty(aid)) {
      return "";
    }
    return str + "?appId=" + appId + "&aid=" + aid;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int i) {
    this.type = i;
  }

  public String getPath() {
    return this.path;
  }

  public void setPath(String str) {
    this.path = str;
  }

  public String getUrl() {
    return this.url;
  }

  public int getAppType() {
    return this.appType;
  }

  public String getScheme() {
    return this.scheme;
  }

  public void setScheme(String str) {
    this.scheme = str;
  }

  public String getAppId() {
    return appId;
  }

  /**
   * Copies only type, path and scheme and ignores a null source; appId, aid, url and appType keep
   * their own values.
   */
  public void copyFrom(MicroAppInfo microAppInfo) {
    if (microAppInfo == null) {
      return;
    }
    this.type = microAppInfo.type;
    this.path = microAppInfo.path;
    this.scheme = microAppInfo.scheme;
  }
}
