/*
 * Lazily created singleton that builds back-end URLs by appending fixed API paths to a base URL,
 * which is re-read on every call so a system property set later still takes effect.
 */
package com.bytedance.bdp;

public class ApiEndpoints {
    private static volatile ApiEndpoints instance;
    private String baseUrl = "https://developer.miniapp.example";

    private ApiEndpoints() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance published inside the
     * synchronized block visible to threads that skip the lock.
     */
    public static ApiEndpoints getInstance() {
        if (ApiEndpoints.instance == null) {
            synchronized (ApiEndpoints.class) {
                if (ApiEndpoints.instance == null) {
                    ApiEndpoints.instance = new ApiEndpoints();
                }
            }
        }
        return ApiEndpoints.instance;
    }

    /** The back ends' base; the system property lvideo.server.url points it elsewhere, as the app's own server. */
    public String getBaseUrl() {
        String override = System.getProperty("lvideo.server.url");
        // Trailing slashes are stripped because every appended path starts with "/", so an
        // override ending in "//" loses both slashes instead of doubling them.
        return override != null ? override.replaceAll("/+$", "") : this.baseUrl;
    }

    public String getDesktopAppUrl() {
        return getBaseUrl() + "/api/apps/desktop_app/get_desktop_app";
    }

    public String getHistoryUrl() {
        return getBaseUrl() + "/api/apps/history";
    }

    public String getAuthorizationUrl() {
        return getBaseUrl() + "/api/apps/authorization/set";
    }
}
