/*
 * Holds the identifiers passed to a customer service page and appends them to a base URL as a
 * query string.
 */
package com.bytedance.bdp;

public class CustomerServiceParam {
  private String appId;
  private String aId;
  private String userId;
  private String platform;

  public CustomerServiceParam(String appId, String aId, String userId, String platform) {
    this.appId = appId;
    this.aId = aId;
    this.userId = userId;
    this.platform = platform;
  }

  /**
   * Values are appended as is, with no URL encoding, and a null field becomes the text "null". For
   * url "u" and fields 1, 2, 3 and android, the result is "u?appid=1&aid=2&uid=3&os=android".
   */
  public String buildUrl(String url) {
    StringBuilder sb = new StringBuilder();
    sb.append(url).append("?appid=").append(appId).append("&aid=").append(aId).append("&uid=").append(userId)
        .append("&os=").append(platform);
    return sb.toString();
  }

  @Override
  public String toString() {
    return "CustomerServiceParam{" +
        "appId='" + appId + '\'' +
        ", aId='" + aId + '\'' +
        ", userId='" + userId + '\'' +
        ", platform='" + platform + '\'' +
        '}';
  }
}
