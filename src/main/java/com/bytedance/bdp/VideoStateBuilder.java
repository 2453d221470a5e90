/*
 * Builds video state EventData through chained setters for state, width and height. build puts
 * those three into a CallbackResult alongside videoPath and reason, which are always put as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DSL for a video event data
 */
public final class VideoStateBuilder {

  private VideoStateBuilder() {}

  public static @NotNull VideoStateBuilder newBuilder() {
    return new VideoStateBuilder();
  }

  private @Nullable
  Float height;

  public @NotNull VideoStateBuilder setHeight(@Nullable Float height) {
    this.height = height;
    return this;
  }

  private @Nullable
  String state;

  public @NotNull VideoStateBuilder setState(@Nullable String state) {
    this.state = state;
    return this;
  }

  /**
   * Each call creates a new CallbackResult, so later setter calls do not alter EventData already
   * built.
   */
  public @NotNull EventData build() {
    CallbackResult callbackResult = new CallbackResult();
    callbackResult.put("state", state);
    callbackResult.put("videoPath", null);
    callbackResult.put("reason", null);
    callbackResult.put("width", width);
    callbackResult.put("height", height);
    return new EventData(callbackResult);
  }

  /**
   * Declared after build but read by it; stays null unless setWidth is called.
   */
  private @Nullable
  Float width;

  public @NotNull VideoStateBuilder setWidth(@Nullable Float width) {
    this.width = width;
    return this;
  }

}
