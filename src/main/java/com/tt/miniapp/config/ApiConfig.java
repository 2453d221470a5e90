/*
 * Builds the runtime's server urls by appending fixed paths to ApiEndpoints' base url on every
 * call. A change of base url therefore shows in the next url requested. The class holds no state
 * of its own.
 */
package com.tt.miniapp.config;

import com.bytedance.bdp.ApiEndpoints;

/**
 * The runtime's server APIs (subscribe messages, rank lists, game payments, real-name state), on
 * the developer API base url.
 */
public final class ApiConfig {
    /**
     * Created once when the class loads; the private constructor keeps this the only instance.
     */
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

    /** The rank lists (cloud storage data) of the running app. */
    public String getRankUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/rank";
    }

    /** Creates a game payment order. */
    public String getOrderUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/pay/order";
    }

    /** The state of a game payment order. */
    public String getCheckOrderUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/pay/check_order";
    }

    /** Whether the user has verified the real name. */
    public String getVerifiedInfoUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/health/verified";
    }
}
