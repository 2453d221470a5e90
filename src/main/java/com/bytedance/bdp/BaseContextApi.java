/*
 * Abstract API handler base that only forwards the app context and API info to BaseApiHandler. It
 * also nests a builder that wraps a network type into a SandboxJsonObject under the key
 * "networkType". A builder comes from create(), is filled with setNetworkType and finished with
 * build.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseContextApi extends BaseApiHandler {
  public BaseContextApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  public static final class NetworkParamsBuilder {

    /**
     * Private, so create() is the only way to obtain a builder.
     */
    private NetworkParamsBuilder() {
    }

    @NotNull
    public static BaseContextApi.NetworkParamsBuilder create() {
      return new BaseContextApi.NetworkParamsBuilder();
    }

    @Nullable
    private String networkType;


    @NotNull
    public BaseContextApi.NetworkParamsBuilder setNetworkType(@Nullable String networkType) {
      this.networkType = networkType;
      return this;
    }

    @NotNull
    public SandboxJsonObject build() {
      SandboxJsonObject result = new SandboxJsonObject();
      result.put("networkType", this.networkType);
      return result;
    }
  }
}
