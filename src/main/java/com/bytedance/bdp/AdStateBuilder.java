/*
 * Collects an ad unit id, a state string and optional data through chained setters, then build
 * packs the three into a SandboxJsonObject under the keys adUnitId, state and data and wraps it in
 * an AccelerometerChangeEvent.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdStateBuilder {

    @NotNull
    private String adUnitId;

    @Nullable
    private JSONObject data;

    @NotNull
    private String state;

    private AdStateBuilder() {
    }

    @NotNull
    public static AdStateBuilder create() {
        return new AdStateBuilder();
    }

    @NotNull
    public AccelerometerChangeEvent build() {
        // Each build call makes a new payload from the current field values, so build can be
        // called repeatedly, and any field never set goes in as null.
        SandboxJsonObject jsonObject = new SandboxJsonObject();
        jsonObject.put("adUnitId", this.adUnitId);
        jsonObject.put("state", this.state);
        jsonObject.put("data", this.data);

        return new AccelerometerChangeEvent(jsonObject);
    }

    @NotNull
    public AdStateBuilder setAdUnitId(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;

        return this;
    }

    @NotNull
    public AdStateBuilder setData(@Nullable JSONObject data) {
        this.data = data;

        return this;
    }

    @NotNull
    public AdStateBuilder setState(@NotNull String state) {
        this.state = state;

        return this;
    }
}
