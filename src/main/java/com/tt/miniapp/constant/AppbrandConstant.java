/*
 * Builds the open-data API addresses. getOpenApi reads the lvideo.server.url system property on
 * every call and falls back to OPEN_API_BASE when it is unset. OpenApi then appends fixed
 * cloud-storage paths to whichever base was chosen. Nothing is cached, so a property set while the
 * app runs takes effect at the next getOpenApi call.
 */
package com.tt.miniapp.constant;

import androidx.annotation.NonNull;

/**
 * Addresses of the runtime's back ends. The open API base can be pointed elsewhere with the
 * system property lvideo.server.url, as the app's own server can.
 */
public final class AppbrandConstant {
    private static final String SERVER_OVERRIDE = "lvideo.server.url";
    private static final String OPEN_API_BASE = "https://open-api.example/";

    private AppbrandConstant() {
    }

    /** The open-data API: cloud storage of the user and of the user's friends. */
    public static final class OpenApi {
        private final String base;

        OpenApi(@NonNull String base) {
            this.base = base.endsWith("/") ? base : base + "/";
        }

        @NonNull
        public String getFriendCloudStorageUrl() {
            return base + "api/apps/get_friend_cloud_storage";
        }

        @NonNull
        public String getUserCloudStorageUrl() {
            return base + "api/apps/get_user_cloud_storage";
        }

        @NonNull
        public String getRemoveCloudStorageUrl() {
            return base + "api/apps/remove_user_cloud_storage";
        }

        @NonNull
        public String getSaveCloudStorageUrl() {
            return base + "api/apps/set_user_cloud_storage";
        }
    }

    @NonNull
    public static OpenApi getOpenApi() {
        // Read per call, not cached; null, meaning the property is unset, selects OPEN_API_BASE.
        String override = System.getProperty(SERVER_OVERRIDE);
        return new OpenApi(override != null ? override : OPEN_API_BASE);
    }
}
