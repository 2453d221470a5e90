/*
 * Holds a builder for launch parameters on a synchronous API handler base. A caller gets a builder
 * from create(), chains setters that each store one field and return the same builder, then calls
 * build() to copy every field into a CallbackResult under a fixed key.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AppInfoApiBase2 extends BaseSyncApiHandler {


    public AppInfoApiBase2(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Fields start as null and stay null unless their setter is called; any setter may be called
     * again to replace its value.
     */
    public static final class LaunchParamsBuilder {
        @Nullable
        private String path;
        @Nullable
        private String query;
        @Nullable
        private String scene;
        @Nullable
        private String shareTicket;
        @Nullable
        private String subScene;
        @Nullable
        private JSONObject refererInfo;
        @Nullable
        private String groupId;
        @Nullable
        private Boolean sticky;
        /**
         * Private so that create() is the only way to obtain a builder.
         */
        private LaunchParamsBuilder() {
        }

        @NotNull
        public static LaunchParamsBuilder create() {
            return new LaunchParamsBuilder();
        }

        @NotNull
        public LaunchParamsBuilder setPath(@Nullable String param) {
            this.path = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setQuery(@Nullable String param) {
            this.query = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setScene(@Nullable String param) {
            this.scene = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setShareTicket(@Nullable String param) {
            this.shareTicket = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setSubScene(@Nullable String param) {
            this.subScene = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setRefererInfo(@Nullable JSONObject param) {
            this.refererInfo = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setGroupId(@Nullable String param) {
            this.groupId = param;
            return this;
        }

        @NotNull
        public LaunchParamsBuilder setSticky(@Nullable Boolean param) {
            this.sticky = param;
            return this;
        }

        @NotNull
        public final CallbackResult build() {
            CallbackResult jsonObject = new CallbackResult();
            jsonObject.put("path", this.path);
            jsonObject.put("query", this.query);
            jsonObject.put("scene", this.scene);
            jsonObject.put("subScene", this.subScene);
            jsonObject.put("shareTicket", this.shareTicket);
            jsonObject.put("group_id", this.groupId);
            jsonObject.put("refererInfo", this.refererInfo);
            jsonObject.put("isSticky", this.sticky);
            return jsonObject;
        }
    }
}
