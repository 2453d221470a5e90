/*
 * Builds an AccelerometerChangeEvent whose SandboxJsonObject payload has "networkType" and
 * "isConnected" entries; fields never set are put as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkStatusBuilder {

    @Nullable
    private String networkType;

    @Nullable
    private Boolean isConnected;

    private NetworkStatusBuilder() {
    }

    @NotNull
    public static NetworkStatusBuilder create() {
        return new NetworkStatusBuilder();
    }

    /**
     * Each build makes a new payload from the current fields, so the builder can be reused after
     * changing one value.
     */
    @NotNull
    public final AccelerometerChangeEvent build() {
        SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
        sandboxJsonObject.put("networkType", networkType);
        sandboxJsonObject.put("isConnected", isConnected);
        return new AccelerometerChangeEvent(sandboxJsonObject);
    }

    @NotNull
    public final NetworkStatusBuilder setConnected(@Nullable Boolean bool) {
        this.isConnected = bool;
        return this;
    }

    @NotNull
    public final NetworkStatusBuilder setNetworkType(@Nullable String str) {
        this.networkType = str;
        return this;
    }
}
