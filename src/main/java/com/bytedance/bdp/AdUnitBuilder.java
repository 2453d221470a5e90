/*
 * Collects an ad unit's id, state string and optional JSON data through chained setters, then
 * packs them into a SandboxJsonObject under the keys adUnitId, state and data and wraps it in an
 * AccelerometerChangeEvent. Instances come only from create().
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdUnitBuilder {
  @NotNull
  private String state;
  @NotNull
  private String adUnitId;
  @Nullable
  private JSONObject data;

  private AdUnitBuilder() {
  }

  @NotNull
  public static AdUnitBuilder create() {
    return new AdUnitBuilder();
  }

  @NotNull
  public AdUnitBuilder setAdUnitId(@NotNull String adUnitId) {
    this.adUnitId = adUnitId;
    return this;
  }

  @NotNull
  public AdUnitBuilder setState(@NotNull String state) {
    this.state = state;
    return this;
  }

  @NotNull
  public AdUnitBuilder setData(@Nullable JSONObject data) {
    this.data = data;
    return this;
  }

  @NotNull
  public AccelerometerChangeEvent build() {
    // Each call fills a new object from the current field values, so later setter calls do not
    // change events that were already built.
    SandboxJsonObject accelerometerChangeEvent = new SandboxJsonObject();
    accelerometerChangeEvent.put("adUnitId", this.adUnitId);
    accelerometerChangeEvent.put("state", this.state);
    accelerometerChangeEvent.put("data", this.data);
    return new AccelerometerChangeEvent(accelerometerChangeEvent);
  }
}
