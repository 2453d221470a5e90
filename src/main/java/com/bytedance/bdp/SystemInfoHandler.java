/*
 * Gathers device, screen, app and SDK details into a callback result for system info API handlers.
 * SystemInfoHandler adds only a constructor over BaseUiApi; the work is in its nested builder. The
 * builder is created through create, filled through chained setters in any order, and turned into
 * a CallbackResult by build. Each setter overwrites one field and returns the same builder, so the
 * last value set wins.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Declares no methods of its own; subclasses get everything else from BaseUiApi and can use
 * SystemInfoBuilder to shape their result.
 */
public abstract class SystemInfoHandler extends BaseUiApi {
    public SystemInfoHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * Static, so it can be created without a handler instance. Every field starts null and stays
     * null unless its setter is called, and no value is validated or range-checked.
     */
    public static final class SystemInfoBuilder {
        /**
         * String fields are copied into the result as they are, with no format checks.
         */
        @Nullable
        private String system;
        @Nullable
        private String platform;
        @Nullable
        private String brand;
        @Nullable
        private String model;
        @Nullable
        private String version;
        @Nullable
        private String appName;
        @Nullable
        private String nativeSDKVersion;
        @Nullable
        private String SDKVersion;
        @Nullable
        private String SDKUpdateVersion;
        /**
         * Sizes are stored as passed, with no unit conversion and no check that the window fits
         * within the screen.
         */
        @Nullable
        private Integer screenWidth;
        @Nullable
        private Integer screenHeight;
        @Nullable
        private Integer windowWidth;
        @Nullable
        private Integer windowHeight;
        @Nullable
        private Integer statusBarHeight;
        /**
         * safeArea and deviceScore are JSONObjects kept in the builder by reference, not copied.
         */
        @Nullable
        private JSONObject safeArea;
        /**
         * The boxed Float type lets null leave the value unset.
         */
        @Nullable
        private Float pixelRatio;
        @Nullable
        private Float fontSizeSetting;
        @Nullable
        private Integer battery;
        @Nullable
        private Integer wifiSignal;
        @Nullable
        private String language;
        @Nullable
        private JSONObject deviceScore;

        /**
         * Private, so instances come only from create.
         */
        private SystemInfoBuilder() {
        }

        @NotNull
        public static SystemInfoBuilder create() {
            return new SystemInfoBuilder();
        }

        /**
         * Like every setter, passing null clears a value set earlier, and chaining works because
         * the builder itself is returned.
         */
        @NotNull
        public SystemInfoBuilder setSystem(@Nullable String system) {
            this.system = system;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setPlatform(@Nullable String platform) {
            this.platform = platform;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setBrand(@Nullable String brand) {
            this.brand = brand;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setModel(@Nullable String model) {
            this.model = model;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setVersion(@Nullable String version) {
            this.version = version;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setAppName(@Nullable String appName) {
            this.appName = appName;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setNativeSDKVersion(@Nullable String nativeSDKVersion) {
            this.nativeSDKVersion = nativeSDKVersion;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setSDKVersion(@Nullable String SDKVersion) {
            this.SDKVersion = SDKVersion;
            return this;
        }

        /**
         * Accepts any integer, including zero or negative values.
         */
        @NotNull
        public SystemInfoBuilder setScreenWidth(@Nullable Integer screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setScreenHeight(@Nullable Integer screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setWindowWidth(@Nullable Integer windowWidth) {
            this.windowWidth = windowWidth;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setWindowHeight(@Nullable Integer windowHeight) {
            this.windowHeight = windowHeight;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setStatusBarHeight(@Nullable Integer statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setSafeArea(@Nullable JSONObject safeArea) {
            this.safeArea = safeArea;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setPixelRatio(@Nullable Float pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setLanguage(@Nullable String language) {
            this.language = language;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setWifiSignal(@Nullable Integer wifiSignal) {
            this.wifiSignal = wifiSignal;
            return this;
        }


        @NotNull
        public SystemInfoBuilder setFontSizeSetting(@Nullable Float fontSizeSetting) {
            this.fontSizeSetting = fontSizeSetting;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setBattery(@Nullable Integer battery) {
            this.battery = battery;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setSDKUpdateVersion(@Nullable String SDKUpdateVersion) {
            this.SDKUpdateVersion = SDKUpdateVersion;
            return this;
        }

        @NotNull
        public SystemInfoBuilder setDeviceScore(@Nullable JSONObject deviceScore) {
            this.deviceScore = deviceScore;
            return this;
        }

        /**
         * Creates a new CallbackResult on each call and puts all 21 fields under keys equal to
         * their field names, whether set or not. A builder with only setSystem("x") called still
         * passes the other 20 keys with null values; how those nulls are kept depends on
         * CallbackResult.put. Calling build twice gives two separate results holding the same
         * values.
         */
        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // The keys are literal strings, so renaming a field does not change its key; the two
            // must be edited together.
            result.put("system", system);
            result.put("platform", platform);
            result.put("brand", brand);
            result.put("model", model);
            result.put("version", version);
            result.put("appName", appName);
            result.put("nativeSDKVersion", nativeSDKVersion);
            result.put("SDKVersion", SDKVersion);
            result.put("SDKUpdateVersion", SDKUpdateVersion);
            result.put("screenWidth", screenWidth);
            result.put("screenHeight", screenHeight);
            result.put("windowWidth", windowWidth);
            result.put("windowHeight", windowHeight);
            result.put("statusBarHeight", statusBarHeight);
            result.put("safeArea", safeArea);
            result.put("pixelRatio", pixelRatio);
            result.put("fontSizeSetting", fontSizeSetting);
            result.put("battery", battery);
            result.put("wifiSignal", wifiSignal);
            result.put("language", language);
            result.put("deviceScore", deviceScore);
            return result;
        }
    }
}
