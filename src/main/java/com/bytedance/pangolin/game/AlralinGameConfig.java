/*
 * Collects the host app's settings for the game SDK in one object that only its Builder fills. The
 * host chains setter calls, each writing straight into a single config instance, then calls build
 * and hands the result on. Getters return fields as stored, with no defaults substituted and no
 * checks, so anything never set stays null, false or zero.
 */
package com.bytedance.pangolin.game;

import com.bykv.vk.openvk.TTVfConfig;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangolin.game.applog.IApplog;
import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.sdk.openadsdk.TTAdConfig;

/**
 * What the host app tells the game SDK at init: who it is (app id, name, version, channel), its
 * login service and game provider, its ad ids and sizes, and its analytics. Made with Builder.
 */
public class AlralinGameConfig {
    /**
     * None of these fields has an initializer. A config built with only appId still has debug
     * false, versionCode 0 and channel null.
     */
    private String appId;
    private String appName;
    private boolean debug;
    private String hostAppName;
    private String channel;
    /**
     * Both menu flags stay false when the builder never sets them.
     */
    private boolean hideFeedbackMenu;
    private boolean hideShareMenu;
    /**
     * versionCode is an int here, while IHostContextDepend.getVersionCode returns a long.
     */
    private int versionCode;
    private String versionName;
    private String deviceId;
    private String hostAbi;
    private String fileProviderAuthority;
    /**
     * The provider, login service, applog and callback are stored as the references given, not
     * copied, so the config keeps them reachable for as long as it lives.
     */
    private AbstractGameProvider absGameProvider;
    private AbsLoginService loginService;
    private String excitingVideoId;
    private String siteId;
    private boolean enableEvent;
    /**
     * The express view sizes are floats and the image sizes are ints. All default to 0 and take
     * any value, negatives included.
     */
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int imageAcceptedWith;
    private int imageAcceptedHeight;
    private IApplog applog;
    /**
     * applogInitConfig, ttAdConfig and ttVfConfig are stored as given and may stay null.
     */
    private InitConfig applogInitConfig;
    private TTAdConfig ttAdConfig;
    private TTVfConfig ttVfConfig;
    private AbsExcitingAdEventCallback adVideoEventCallback;

    /**
     * Private, so that instances come only from Builder, which as a nested class may call it.
     */
    private AlralinGameConfig() {
    }

    /**
     * Each getter returns its field directly. A string that was never set comes back null, so
     * callers check before use.
     */
    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHostAppName() {
        return hostAppName;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isHideFeedbackMenu() {
        return hideFeedbackMenu;
    }

    public boolean isHideShareMenu() {
        return hideShareMenu;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHostAbi() {
        return hostAbi;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    /**
     * Returns the provider object itself, shared with whoever passed it to the builder.
     */
    public AbstractGameProvider getAbsGameProvider() {
        return absGameProvider;
    }

    public AbsLoginService getLoginService() {
        return loginService;
    }

    public String getExcitingVideoId() {
        return excitingVideoId;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isEnableEvent() {
        return enableEvent;
    }

    /**
     * This is 0f when never set, because the builder accepts any value and fills in nothing.
     */
    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImageAcceptedWith() {
        return imageAcceptedWith;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public IApplog getApplog() {
        return applog;
    }

    public InitConfig getApplogInitConfig() {
        return applogInitConfig;
    }

    public TTAdConfig getTtAdConfig() {
        return ttAdConfig;
    }

    public TTVfConfig getTtVfConfig() {
        return ttVfConfig;
    }

    public AbsExcitingAdEventCallback getAdVideoEventCallback() {
        return adVideoEventCallback;
    }

    /**
     * Creates one config up front. Every setter writes into it and returns the builder, so calls
     * chain, e.g. new Builder().appId(id).debug(true).build().
     */
    public static final class Builder {
        /**
         * Because this is final, the same config object backs every call on this builder, build
         * included.
         */
        private final AlralinGameConfig config = new AlralinGameConfig();

        /**
         * Setters accept null and overwrite earlier calls, so appId("a").appId("b") leaves "b".
         */
        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder hostAppName(String hostAppName) {
            config.hostAppName = hostAppName;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder hideFeedbackMenu(boolean hideFeedbackMenu) {
            config.hideFeedbackMenu = hideFeedbackMenu;
            return this;
        }

        public Builder hideShareMenu(boolean hideShareMenu) {
            config.hideShareMenu = hideShareMenu;
            return this;
        }

        /**
         * Any int is accepted, zero and negatives included.
         */
        public Builder versionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder versionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public Builder deviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder hostAbi(String hostAbi) {
            config.hostAbi = hostAbi;
            return this;
        }

        public Builder fileProviderAuthority(String fileProviderAuthority) {
            config.fileProviderAuthority = fileProviderAuthority;
            return this;
        }

        /**
         * The reference is stored as is, and null is accepted.
         */
        public Builder absGameProvider(AbstractGameProvider absGameProvider) {
            config.absGameProvider = absGameProvider;
            return this;
        }

        public Builder loginService(AbsLoginService loginService) {
            config.loginService = loginService;
            return this;
        }

        public Builder excitingVideoId(String excitingVideoId) {
            config.excitingVideoId = excitingVideoId;
            return this;
        }

        public Builder siteId(String siteId) {
            config.siteId = siteId;
            return this;
        }

        public Builder enableEvent(boolean enableEvent) {
            config.enableEvent = enableEvent;
            return this;
        }

        /**
         * There is no range check, so a width of -1 is stored as -1.
         */
        public Builder expressViewAcceptedWidth(float expressViewAcceptedWidth) {
            config.expressViewAcceptedWidth = expressViewAcceptedWidth;
            return this;
        }

        public Builder expressViewAcceptedHeight(float expressViewAcceptedHeight) {
            config.expressViewAcceptedHeight = expressViewAcceptedHeight;
            return this;
        }

        public Builder imageAcceptedWith(int imageAcceptedWith) {
            config.imageAcceptedWith = imageAcceptedWith;
            return this;
        }

        public Builder imageAcceptedHeight(int imageAcceptedHeight) {
            config.imageAcceptedHeight = imageAcceptedHeight;
            return this;
        }

        /**
         * applog and applogInitConfig are set separately, and nothing requires either one or both.
         */
        public Builder applog(IApplog applog) {
            config.applog = applog;
            return this;
        }

        public Builder applogInitConfig(InitConfig applogInitConfig) {
            config.applogInitConfig = applogInitConfig;
            return this;
        }

        public Builder ttAdConfig(TTAdConfig ttAdConfig) {
            config.ttAdConfig = ttAdConfig;
            return this;
        }

        public Builder ttVfConfig(TTVfConfig ttVfConfig) {
            config.ttVfConfig = ttVfConfig;
            return this;
        }

        /**
         * As with every setter, its order against the others doesn't matter; only the last value
         * for each field counts.
         */
        public Builder adVideoEventCallback(AbsExcitingAdEventCallback adVideoEventCallback) {
            config.adVideoEventCallback = adVideoEventCallback;
            return this;
        }

        /**
         * Returns the builder's own config, not a copy. Setters called after build change the
         * config already handed out, and building twice returns the same instance.
         */
        public AlralinGameConfig build() {
            return config;
        }
    }
}
