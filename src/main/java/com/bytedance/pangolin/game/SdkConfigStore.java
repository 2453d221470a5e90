/*
 * Keeps one shared set of SDK settings in the eagerly created singleton INSTANCE.
 * AlralinGameSDK.saveConfig writes the fields during init. Ad code such as RewardVideoController
 * reads the ad-size values back when it builds a request.
 */
package com.bytedance.pangolin.game;

import android.app.Application;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

/**
 * Process-wide holder for the config saved by AlralinGameSDK.init. Fields stay null or zero
 * until init runs, so readers called earlier get defaults.
 */
public class SdkConfigStore {
    /**
     * Created once at class load and final, so every caller shares the same store.
     */
    public static final SdkConfigStore INSTANCE = new SdkConfigStore();

    private Application application;
    /**
     * The same config object that was passed to init, not a copy.
     */
    private AlralinGameConfig config;
    private AbsLoginService loginService;
    /**
     * siteId and excitingVideoId are both required to be non-empty by AlralinGameSDK.check before
     * saveConfig stores them.
     */
    private String siteId;
    private String excitingVideoId;
    private boolean enableEvent;
    private String appId;
    private boolean debug;
    /**
     * The float express-view pair and the int image pair below feed setExpressViewAcceptedSize and
     * setImageAcceptedSize in RewardVideoController's ad slot.
     */
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;

    public AlralinGameConfig getConfig() {
        return config;
    }

    public void setExpressViewAcceptedWidth(float expressViewAcceptedWidth) {
        this.expressViewAcceptedWidth = expressViewAcceptedWidth;
    }

    /**
     * Filled from the config's getImageAcceptedWith getter in saveConfig.
     */
    public void setImageAcceptedWidth(int imageAcceptedWidth) {
        this.imageAcceptedWidth = imageAcceptedWidth;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setConfig(AlralinGameConfig config) {
        this.config = config;
    }

    public void setLoginService(AbsLoginService loginService) {
        this.loginService = loginService;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setExpressViewAcceptedHeight(float expressViewAcceptedHeight) {
        this.expressViewAcceptedHeight = expressViewAcceptedHeight;
    }

    public void setImageAcceptedHeight(int imageAcceptedHeight) {
        this.imageAcceptedHeight = imageAcceptedHeight;
    }

    public void setExcitingVideoId(String excitingVideoId) {
        this.excitingVideoId = excitingVideoId;
    }

    public void setEnableEvent(boolean enableEvent) {
        this.enableEvent = enableEvent;
    }

    public String getExcitingVideoId() {
        return excitingVideoId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isEnableEvent() {
        return enableEvent;
    }

    public Application getApplication() {
        return application;
    }

}
