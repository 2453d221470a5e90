// Stand-in for the second ad SDK flavour's TTVfConfig: the settings handed to TTVfSdk.init.
package com.bykv.vk.openvk;

public final class TTVfConfig {
    final String appId;

    private TTVfConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig(appId);
        }
    }
}
