/*
 * Answers the AddToDesktopUrlService queries. Each getter except the two learn-more methods
 * returns a value read from the ApiEndpoints singleton. The two learn-more methods discard the
 * singleton and return the same fixed string, so the fallback never differs from the primary.
 */
package com.bytedance.bdp;

public class AddToDesktopUrlProvider implements AddToDesktopUrlService {

  @Override
  public String getLearnMoreUrl() {
    ApiEndpoints.getInstance();
    return "https://miniapp-portal.example/jssdk/h5/add_to_desktop_learn_more/";
  }

  @Override
  public String getAppName() {
    return ApiEndpoints.getInstance().getHistoryUrl();
  }

  @Override
  public String getLearnMoreUrlFallback() {
    ApiEndpoints.getInstance();
    return "https://miniapp-portal.example/jssdk/h5/add_to_desktop_learn_more/";
  }

  @Override
  public String getDescription() {
    return ApiEndpoints.getInstance().getBaseUrl();
  }

  @Override
  public String getIconUrl() {
    return ApiEndpoints.getInstance().getDesktopAppUrl();
  }

  @Override
  public String getTitle() {
    return ApiEndpoints.getInstance().getAuthorizationUrl();
  }

}
