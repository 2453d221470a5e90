/*
 * Ties the connected Wi-Fi API to BaseApiHandler and gives it a fluent builder for its result. The
 * builder stores each field as it is set, and build copies the fields into a new SandboxJsonObject
 * under fixed keys.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for the connected Wi-Fi API; its builder makes the {SSID, BSSID, secure, signalStrength}
 * payload.
 */
public abstract class ConnectedWifiApiBase extends BaseApiHandler {
    public ConnectedWifiApiBase(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public static final class ConnectedWifiResultBuilder {
        @Nullable
        private String ssid;
        @Nullable
        private String bssid;
        private boolean secure;
        /**
         * Fields that are never set keep the Java defaults: secure is false, signalStrength is 0,
         * and ssid and bssid are null.
         */
        private int signalStrength;

        /**
         * Private, so builders are made only through create().
         */
        private ConnectedWifiResultBuilder() {
        }

        @NotNull
        public static ConnectedWifiResultBuilder create() {
            return new ConnectedWifiResultBuilder();
        }

        @NotNull
        public ConnectedWifiResultBuilder ssid(@Nullable String ssid) {
            this.ssid = ssid;
            return this;
        }

        @NotNull
        public ConnectedWifiResultBuilder bssid(@Nullable String bssid) {
            this.bssid = bssid;
            return this;
        }

        @NotNull
        public ConnectedWifiResultBuilder secure(boolean secure) {
            this.secure = secure;
            return this;
        }

        @NotNull
        public ConnectedWifiResultBuilder signalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject json = new SandboxJsonObject();
            json.put("SSID", ssid);
            json.put("BSSID", bssid);
            json.put("secure", secure);
            json.put("signalStrength", signalStrength);
            return json;
        }
    }
}
