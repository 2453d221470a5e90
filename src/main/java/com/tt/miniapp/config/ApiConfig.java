package com.tt.miniapp.config;

import com.bytedance.bdp.ApiEndpoints;

/**
 * The runtime's server APIs of subscribe messages, on the developer API base url.
 */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    /** The user's subscription switches of the running app. */
    public String getQuerySubscriptionsUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/subscription/query";
    }

    /** The templates' titles and types, and how to ask for them. */
    public String getTemplateInfoUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/subscription/templates";
    }

    /** Records the user's answers. */
    public String getReportSubscriptionsUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/subscription/report";
    }
}
