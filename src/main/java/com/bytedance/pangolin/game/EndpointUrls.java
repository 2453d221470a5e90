package com.bytedance.pangolin.game;

import com.bytedance.bdp.ApiEndpoints;

public class EndpointUrls {
    /**
     * Fixed base URL; as for the runtime's other back ends (ApiEndpoints), the system property
     * lvideo.server.url points it elsewhere.
     */
    public static String getBaseUrl() {
        if (System.getProperty("lvideo.server.url") != null) return ApiEndpoints.getInstance().getBaseUrl();
        return "https://sdk-backend.example";
    }
}
