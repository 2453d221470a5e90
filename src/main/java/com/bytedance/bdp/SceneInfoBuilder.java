/*
 * Collects scene fields through chained setters and turns them into EventData. Each setter stores
 * its value and returns the same builder. build copies all five fields into a new CallbackResult,
 * under the keys scene, subScene, shareTicket, refererInfo and showFrom, and wraps it.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * DSL for a SceneInfo event data
 */
public final class SceneInfoBuilder {

  private SceneInfoBuilder() {}

  public static @NotNull SceneInfoBuilder newBuilder() {
    return new SceneInfoBuilder();
  }

  /**
   * Holds null until setShowFrom is called; build puts whatever is stored.
   */
  private @NotNull
  Integer showFrom;

  public @NotNull SceneInfoBuilder setShowFrom(@NotNull Integer showFrom) {
    this.showFrom = showFrom;
    return this;
  }

  private @Nullable
  String scene;

  public @NotNull SceneInfoBuilder setScene(@Nullable String scene) {
    this.scene = scene;
    return this;
  }

  private @Nullable
  JSONObject refererInfo;

  public @NotNull SceneInfoBuilder setRefererInfo(@Nullable JSONObject refererInfo) {
    this.refererInfo = refererInfo;
    return this;
  }

  /**
   * Fields never set are put as null; build can be called repeatedly and reads the current field
   * values each time.
   */
  public @NotNull EventData build() {
    CallbackResult callbackResult = new CallbackResult();
    callbackResult.put("scene", scene);
    callbackResult.put("subScene", subScene);
    callbackResult.put("shareTicket", shareTicket);
    callbackResult.put("refererInfo", refererInfo);
    callbackResult.put("showFrom", showFrom);
    return new EventData(callbackResult);
  }

  private @Nullable
  String shareTicket;

  public @NotNull SceneInfoBuilder setShareTicket(@Nullable String shareTicket) {
    this.shareTicket = shareTicket;
    return this;
  }

  private @Nullable
  String subScene;

  public @NotNull SceneInfoBuilder setSubScene(@Nullable String subScene) {
    this.subScene = subScene;
    return this;
  }

}
