package com.bytedance.pangolin.game;

public class EndpointUrls {
    /**
     * Fixed base URL; no per-environment switching.
     */
    public static String getBaseUrl() {
        return "https://sdk-backend.example";
    }
}
