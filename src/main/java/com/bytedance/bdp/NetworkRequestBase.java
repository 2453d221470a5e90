/*
 * Abstract base for network-related API handlers. It only passes its context and API info to the
 * superclass and adds a nested builder for the result payload.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

public abstract class NetworkRequestBase extends BaseApiHandler4 {

  public NetworkRequestBase(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(apiContext, apiInfoEntity);
  }

  /**
   * Builds a SandboxJsonObject whose single key, networkType, holds whatever value was last set.
   */
  public static final class NetworkRequestBuilder {
    @Nullable
    private String networkType;

    /**
     * Private, so instances come only from create().
     */
    private NetworkRequestBuilder() {
    }

    @NotNull
    public static NetworkRequestBuilder create() {
      return new NetworkRequestBuilder();
    }

    @NotNull
    public NetworkRequestBuilder setNetworkType(@Nullable String networkType) {
      this.networkType = networkType;
      return this;
    }

    @NotNull
    public SandboxJsonObject build() {
      SandboxJsonObject data = new SandboxJsonObject();
      data.put("networkType", networkType);
      return data;
    }
  }
}
