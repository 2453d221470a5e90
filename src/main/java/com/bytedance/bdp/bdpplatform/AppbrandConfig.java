/*
 * Holds a host app's mini-app settings (ids, channel, version, menu flags, names, file provider
 * authority) as values read through getters and built through a generic builder. A concrete
 * subclass of BaseBuilder supplies the instance through newConfig, the chained setters fill the
 * builder's own copies of the fields, and build copies every one of them onto that instance.
 * Outside this package the fields can only be read, so a built config changes afterwards only if
 * same-package code assigns a field.
 */
package com.bytedance.bdp.bdpplatform;

public class AppbrandConfig {

    /**
     * May be left empty; AppbrandManager.resolveDeviceId then fills it from the host's
     * DeviceIdProvider.
     */
    protected String deviceId;
    protected String appId;
    protected String channel;
    protected String hostAbi;
    protected String schemeHeader;
    protected int versionCode;
    protected String versionName;
    protected boolean debug;
    protected boolean hideShareMenu;
    protected boolean hideFeedbackMenu;
    protected String appName;
    protected String hostAppName;

    protected String fileProviderAuthority;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public String getHostAbi() {
        return hostAbi;
    }

    public String getHostAppName() {
        return hostAppName;
    }

    public String getSchemeHeader() {
        return schemeHeader;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isHideFeedbackMenu() {
        return hideFeedbackMenu;
    }

    public boolean isHideShareMenu() {
        return hideShareMenu;
    }

    /**
     * B is the concrete builder type, so each setter's unchecked cast to B hands the caller back
     * the subclass and chaining can continue into subclass setters; C is the config type that
     * newConfig creates.
     */
    public static abstract class BaseBuilder<B extends BaseBuilder<B, C>, C extends AppbrandConfig> {
        protected String deviceId;
        protected String appId;
        protected String channel;
        protected String hostAbi;
        protected String schemeHeader;
        protected int versionCode;
        protected String versionName;
        protected boolean debug;
        protected boolean hideShareMenu;
        protected boolean hideFeedbackMenu;
        protected String appName;
        protected String hostAppName;
        protected String fileProviderAuthority;

        public B appId(String appId) {
            this.appId = appId;
            return (B) this;
        }

        public B appName(String appName) {
            this.appName = appName;
            return (B) this;
        }

        /**
         * Fields never set on the builder are copied as their defaults: null for strings, 0 for
         * versionCode and false for the flags. Two build calls give two separate instances as long
         * as newConfig creates a new one each time.
         */
        public C build() {
            C config = newConfig();
            config.channel = channel;
            config.versionCode = versionCode;
            config.hideShareMenu = hideShareMenu;
            config.debug = debug;
            config.hideFeedbackMenu = hideFeedbackMenu;
            config.deviceId = deviceId;
            config.appId = appId;
            config.versionName = versionName;
            config.hostAbi = hostAbi;
            config.schemeHeader = schemeHeader;
            config.appName = appName;
            config.hostAppName = hostAppName;
            config.fileProviderAuthority = fileProviderAuthority;
            return config;
        }

        public B channel(String channel) {
            this.channel = channel;
            return (B) this;
        }

        public B debug(boolean debug) {
            this.debug = debug;
            return (B) this;
        }

        public B deviceId(String deviceId) {
            this.deviceId = deviceId;
            return (B) this;
        }

        public B fileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return (B) this;
        }

        public B hideFeedbackMenu(boolean hideFeedbackMenu) {
            this.hideFeedbackMenu = hideFeedbackMenu;
            return (B) this;
        }

        public B hideShareMenu(boolean hideShareMenu) {
            this.hideShareMenu = hideShareMenu;
            return (B) this;
        }

        public B hostAbi(String hostAbi) {
            this.hostAbi = hostAbi;
            return (B) this;
        }

        public B hostAppName(String hostAppName) {
            this.hostAppName = hostAppName;
            return (B) this;
        }

        /**
         * Subclass hook that supplies the empty config that build fills; HostConfig.Builder
         * returns a new HostConfig.
         */
        protected abstract C newConfig();

        public B schemeHeader(String schemeHeader) {
            this.schemeHeader = schemeHeader;
            return (B) this;
        }

        public B versionCode(int versionCode) {
            this.versionCode = versionCode;
            return (B) this;
        }

        public B versionName(String versionName) {
            this.versionName = versionName;
            return (B) this;
        }
    }
}
