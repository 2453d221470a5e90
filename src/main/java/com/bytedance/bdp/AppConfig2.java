/*
 * Carries the host app's identity and version details as public mutable String fields. Callers
 * such as BdpManagerInitializer read these fields directly, while other code can use the getters.
 * Only getPlatform and getOsVersion give values that are not stored here: one is a constant and
 * the other is read from the running system.
 */
package com.bytedance.bdp;

/**
 * 宿主信息
 */
public class AppConfig2 implements Tag {
    public String deviceId;
    public String channel;
    public String appId;
    public String appName;
    public String updateVersionCode;
    public String pluginVersion;
    public String versionCode;
    public String appVersion;
    public String installId;
    public String feedbackKey;
    public String shortcutClassName;
    public String hostAbi;

    /**
     * 返回devcie id
     * @return the device's ID
     */
    public String getDeviceId(){
        return deviceId;
    }

    public String getAppName(){
        return appName;
    }

    /**
     * getAppId and getAid both return appId, so the two always agree.
     */
    public String getAppId(){
        return appId;
    }

    /** The host's app id (aid). */
    public String getAid(){
        return appId;
    }

    /**
     * Returns versionCode; the separate updateVersionCode field has no getter in this class.
     */
    public String getVersionCode(){
        return versionCode;
    }

    public String getChannel(){
        return channel;
    }

    public String getPluginVersion(){
        return pluginVersion;
    }

    public String getPlatform(){
        return "Android";
    }

    /** The device's Android version. */
    public String getOsVersion(){
        // Read from android.os.Build on every call rather than stored, so it needs no setup.
        return android.os.Build.VERSION.RELEASE;
    }

    @Override
    public String toString() {
        // Lists eleven fields but not appVersion, versionName, userId, sessionId or env.
        return "BdpHostInfoModel{" +
                "deviceId='" + deviceId + '\'' +
                ", channel='" + channel + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", updateVersionCode='" + updateVersionCode + '\'' +
                ", pluginVersion='" + pluginVersion + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", installId='" + installId + '\'' +
                ", feedbackKey='" + feedbackKey + '\'' +
                ", shortcutClassName='" + shortcutClassName + '\'' +
                ", hostAbi='" + hostAbi + '\'' +
                '}';
    }

    public String versionName;
    public String userId;
    public String sessionId;
    /** The host's environment name; "local_test" turns on the logger's local-test output. */
    public String env;
}
