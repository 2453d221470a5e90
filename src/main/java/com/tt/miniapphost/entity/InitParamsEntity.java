/*
 * Holds the host's start-up identity, read through getters and filled through the nested Builder.
 * The id getters turn null into an empty string, so callers never see null for them, while name,
 * channel and the shortcut class may be null. Host variables sit in a SparseArray keyed by int.
 */
package com.tt.miniapphost.entity;

import android.util.SparseArray;

import androidx.annotation.Nullable;

/**
 * What the host tells the runtime of itself at start: its app id (aid), name, channel, this
 * device's ids, and host variables by key (1008 the scheme header, 1007 the file provider
 * authority).
 */
public class InitParamsEntity {
    private String appId;
    private String appName;
    private String channel;
    private String deviceId;
    private String installId;
    private String shortcutClassName;
    private boolean enabled;
    /**
     * Never null: it starts empty, and setHostVariables replaces null with an empty array.
     */
    private SparseArray<String> hostVariables = new SparseArray<>();
    /** The host's privacy policy page, when it has one. */
    @Nullable
    public String privacyPolicyUrl;

    public String getAppId() {
        // Null becomes "", so callers can compare or concatenate without a null check; getAid and
        // getHostAppId return this same value.
        return appId == null ? "" : appId;
    }

    /** The host's app id. */
    public String getAid() {
        return getAppId();
    }

    public String getHostAppId() {
        return getAppId();
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getInstallId() {
        return installId == null ? "" : installId;
    }

    /** The activity the host's desktop shortcuts open, when it names one. */
    @Nullable
    public String getShortcutClassName() {
        return shortcutClassName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public String getHostVariable(int key) {
        return hostVariables.get(key);
    }

    /** The host variable, or defValue when the host gave none. */
    public String getHostVariable(int key, String defValue) {
        // A key stored with a null value also yields defValue, because SparseArray.get cannot tell
        // that apart from a missing key.
        String value = hostVariables.get(key);
        return value != null ? value : defValue;
    }

    public static class Builder {
        private final InitParamsEntity entity = new InitParamsEntity();

        public Builder setAppId(String appId) {
            entity.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            entity.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            entity.channel = channel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            entity.deviceId = deviceId;
            return this;
        }

        public Builder setHostVariables(SparseArray<String> hostVariables) {
            // Keeps the caller's array itself and not a copy, so later edits to it show through
            // the entity.
            entity.hostVariables = hostVariables != null ? hostVariables : new SparseArray<>();
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            entity.enabled = enabled;
            return this;
        }

        public InitParamsEntity build() {
            // Returns the builder's own instance, so every build call returns the same object and
            // setters called afterwards still change it.
            return entity;
        }
    }
}
