/*
 * Fluent builder for launch event data. Each setter stores one optional value and returns the
 * builder. build copies all seven values into a CallbackResult under the keys path, query, scene,
 * subScene, shareTicket, webviewId and openType, then wraps it in EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaunchParamsBuilder {

  @Nullable
  private String path;

  @Nullable
  private String query;

  @Nullable
  private String scene;

  @Nullable
  private String subScene;

  @Nullable
  private String shareTicket;

  @Nullable
  private Integer webviewId;

  @Nullable
  private String openType;

  @NotNull
  public EventData build() {
    CallbackResult result = new CallbackResult();
    // All seven puts run whether or not their setters were called, so unset fields are passed as
    // null.
    result.put("path", path); 
    result.put("query", query); 
    result.put("scene", scene); 
    result.put("subScene", subScene); 
    result.put("shareTicket", shareTicket); 
    // webviewId is a boxed Integer, so it stays null rather than 0 when unset.
    result.put("webviewId", webviewId); 
    result.put("openType", openType); 
    return new EventData(result);
  }

  @NotNull
  public LaunchParamsBuilder setPath(@Nullable String path) {
    this.path = path;
    return this;
  }

  @NotNull

  public LaunchParamsBuilder setQuery(@Nullable String query) {
    this.query = query;
    return this;
  }

  @NotNull
  public LaunchParamsBuilder setScene(@Nullable String scene) {
    this.scene = scene;
    return this;
  }

  @NotNull
  public LaunchParamsBuilder setShareTicket(@Nullable String shareTicket) {
    this.shareTicket = shareTicket;
    return this;
  }

  @NotNull
  public LaunchParamsBuilder setSubScene(@Nullable String subScene) {
    this.subScene = subScene;
    return this;
  }

  @NotNull
  public LaunchParamsBuilder setWebviewId(@Nullable Integer webviewId) {
    this.webviewId = webviewId;
    return this;
  }

  @NotNull
  public LaunchParamsBuilder setOpenType(@Nullable String openType) {
    this.openType = openType;
    return this;
  }

  /**
   * Private, so create() is the only entry point.
   */
  private LaunchParamsBuilder() {
    //nothing
  }

  @NotNull
  public static LaunchParamsBuilder create() {
    return new LaunchParamsBuilder();
  }
}
