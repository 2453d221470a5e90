/*
 * Fluent builder that collects an ad unit id, a state string and optional JSON data. build packs
 * them under the keys adUnitId, state and data into a SandboxJsonObject and wraps it in an
 * AccelerometerChangeEvent. Instances come only from create(), and each setter returns the same
 * builder so calls can be chained.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdStateEventBuilder {

    @NotNull
    private String adUnitId;
    @NotNull
    private String state;
    @org.jetbrains.annotations.Nullable
    private JSONObject data;

    private AdStateEventBuilder() {

    }

    @NotNull
    public static AdStateEventBuilder create() {
        return new AdStateEventBuilder();
    }

    @NotNull
    public AdStateEventBuilder setAdUnitId(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
        return AdStateEventBuilder.this;
    }

    @NotNull
    public AdStateEventBuilder setData(@Nullable JSONObject data) {
        this.data = data;
        return AdStateEventBuilder.this;
    }

    @NotNull
    public AccelerometerChangeEvent build() {
        // Fields that were never set are put as null, and each build call creates a fresh JSON
        // object from the current field values.
        final SandboxJsonObject json = new SandboxJsonObject();
        json.put("adUnitId", this.adUnitId);
        json.put("state", this.state);
        json.put("data", this.data);
        return new AccelerometerChangeEvent(json);
    }

    @NotNull
    public AdStateEventBuilder setState(@NotNull String state) {
        this.state = state;
        return AdStateEventBuilder.this;
    }
}
