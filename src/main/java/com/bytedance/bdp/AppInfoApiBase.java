/*
 * An abstract API base that only forwards its runtime and API description to BaseContextApi3. It
 * also holds a nested builder that joins app, user and ad info objects into one SandboxJsonObject.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AppInfoApiBase extends BaseContextApi3 {
    public AppInfoApiBase(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * The setters may be called in any order and repeated, and the last value wins. build reads
     * the three fields at call time and puts them under the keys appInfo, userInfo and adInfo, so
     * unset ones go in as null.
     */
    public static final class AppInfoBuilder {

        @Nullable
        private JSONObject appInfo;

        @Nullable
        private JSONObject userInfo;

        @Nullable
        private JSONObject adInfo;

        /**
         * The constructor is private, so create is the only way to get a builder.
         */
        private AppInfoBuilder() {
        }

        @NotNull
        public static AppInfoBuilder create() {
            return new AppInfoBuilder();
        }

        @NotNull
        public AppInfoBuilder setAdInfo(@Nullable JSONObject adInfo) {
            this.adInfo = adInfo;

            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject jsonObject = new SandboxJsonObject();
            jsonObject.put("appInfo", this.appInfo);
            jsonObject.put("userInfo", this.userInfo);
            jsonObject.put("adInfo", this.adInfo);

            return jsonObject;
        }

        @NotNull
        public AppInfoBuilder setAppInfo(@Nullable JSONObject appInfo) {
            this.appInfo = appInfo;

            return this;
        }

        @NotNull
        public AppInfoBuilder setUserInfo(@Nullable JSONObject userInfo) {
            this.userInfo = userInfo;

            return this;
        }
    }
}
