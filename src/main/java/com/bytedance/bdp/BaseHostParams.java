/*
 * Serves as the base for synchronous host-info APIs. Its nested Builder gathers host and device
 * fields and packs them into the JSON shape returned to callers. Each setter stores one value and
 * returns the same builder for chaining. build writes all ten fields, set or not, into an inner
 * object, which is then placed under the key "data" of an outer object.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseHostParams extends AbsSyncApiHandler {

    public BaseHostParams(@NotNull final ApiContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }


    public static final class Builder {
        @Nullable
        private String appId;
        @Nullable
        private String deviceId;
        @Nullable
        private String channel;
        @Nullable
        private String osVersion;
        @Nullable
        private String version;
        @Nullable
        private String updateVersion;
        @Nullable
        private String devicePlatform;
        @Nullable
        private String userId;
        @Nullable
        private Boolean isLogin;
        @Nullable
        private String hostSession;


        /**
         * The private constructor makes create() the only way to get a builder, so every build
         * starts from all-null fields.
         */
        private Builder() {
        }

        @NotNull
        public static Builder create() {
            return new Builder();
        }

        @NotNull
        public Builder setLogin(@Nullable Boolean isLogin) {
            this.isLogin = isLogin;
            return this;
        }

        @NotNull
        public Builder setAppId(@Nullable String appId) {
            this.appId = appId;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject data = new SandboxJsonObject();
            data.put("aid", this.appId);
            data.put("did", this.deviceId);
            data.put("channel", this.channel);
            data.put("osVersion", this.osVersion);
            data.put("version", this.version);
            data.put("updateVersion", this.updateVersion);
            data.put("devicePlatform", this.devicePlatform);
            data.put("uid", this.userId);
            data.put("isLogin", this.isLogin);
            data.put("hostSession", this.hostSession);
            SandboxJsonObject result = new SandboxJsonObject();
            // toJson converts the inner object before nesting it in the outer object.
            result.put("data", data.toJson());
            // The result has the form {"data": inner}. For example, after only setAppId("a1"), the
            // inner object's "aid" entry is "a1".
            return result;
        }

        @NotNull
        public Builder setChannel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        @NotNull
        public Builder setDevicePlatform(@Nullable String devicePlatform) {
            this.devicePlatform = devicePlatform;
            return this;
        }

        @NotNull
        public Builder setDeviceId(@Nullable String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @NotNull
        public Builder setHostSession(@Nullable String hostSession) {
            this.hostSession = hostSession;
            return this;
        }

        @NotNull
        public Builder setOsVersion(@Nullable String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        @NotNull
        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @NotNull
        public Builder setUpdateVersion(@Nullable String updateVersion) {
            this.updateVersion = updateVersion;
            return this;
        }

        @NotNull
        public Builder setVersion(@Nullable String version) {
            this.version = version;
            return this;
        }

    }

}
