/*
 * Supplies a builder for the common-info response of a synchronous API handler. Callers start with
 * Builder.create() and chain setters, each of which stores one nullable value and returns the same
 * builder. They then call build(), which packs the ten values into one CallbackResult, serialises
 * it with toJson and nests that JSON under the key "data" of a second CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CommonInfoApi extends BaseSyncApiHandler {

  public CommonInfoApi(@NotNull AppContext appContext,
                       @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  public final static class Builder {
    /**
     * Every field starts null, and a value that was never set is passed to put as null.
     */
    @org.jetbrains.annotations.Nullable
    private String aid;
    @Nullable
    private String channel;
    @Nullable
    private String devicePlatform;
    @Nullable
    private String did;
    @Nullable
    private String hostSession;
    @Nullable
    private Boolean isLogin;
    @Nullable
    private String osVersion;
    @Nullable
    private String uid;
    @Nullable
    private String updateVersion;
    @Nullable
    private String version;

    /**
     * Private, so create() is the only way to obtain a builder.
     */
    private Builder() {
    }

    @NotNull
    public static Builder create() {
      return new Builder();
    }

    @NotNull
    public CallbackResult build() {
      // Keys match the field names; values are passed to put unchanged, nulls included.
      CallbackResult data = new CallbackResult();
      data.put("aid", aid);
      data.put("did", did);
      data.put("uid", uid);
      data.put("channel", channel);
      data.put("osVersion", osVersion);
      data.put("version", version);
      data.put("updateVersion", updateVersion);
      data.put("devicePlatform", devicePlatform);
      data.put("isLogin", isLogin);
      data.put("hostSession", hostSession);

      // The outer result carries only the serialised inner object; e.g. setUid("42") ends up as
      // the uid entry inside the JSON stored under data.
      CallbackResult result = new CallbackResult();
      result.put("data", data.toJson());
      return result;
    }

    @NotNull
    public Builder setAid(@org.jetbrains.annotations.Nullable String aid) {
      this.aid = aid;
      return this;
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
    public Builder setDid(@Nullable String did) {
      this.did = did;
      return this;
    }

    @NotNull
    public Builder setHostSession(@Nullable String hostSession) {
      this.hostSession = hostSession;
      return this;
    }

    /**
     * Stored under the key isLogin, the only field that is not a string.
     */
    @NotNull
    public Builder setLogin(@Nullable Boolean isLogin) {
      this.isLogin = isLogin;
      return this;
    }

    @NotNull
    public Builder setOsVersion(@Nullable String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    @NotNull
    public Builder setUid(@Nullable String uid) {
      this.uid = uid;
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
