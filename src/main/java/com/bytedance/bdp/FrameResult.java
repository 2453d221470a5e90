/*
 * Builds the payload of one frame callback: chained setters fill state, frame buffer, temp file
 * path, error message and last-frame flag, and toJson copies all five into a CallbackResult
 * wrapped in EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameResult {
  @NotNull
  private String state;
  @Nullable
  private String frameBuffer;
  @Nullable
  private String tempFilePath;
  @Nullable
  private String errMsg;
  @Nullable
  private Boolean isLastFrame;

  /**
   * Private, so instances come only from create().
   */
  private FrameResult() {
  }

  @NotNull
  public static FrameResult create() {
    return new FrameResult();
  }

  @NotNull
  public EventData toJson() {
    CallbackResult result = new CallbackResult();
    // Any field never set, state included, is put as null.
    result.put("state", this.state);
    result.put("frameBuffer", this.frameBuffer);
    result.put("tempFilePath", this.tempFilePath);
    result.put("errMsg", this.errMsg);
    result.put("isLastFrame", isLastFrame);
    return new EventData(result);
  }

  @NotNull
  public FrameResult setLastFrame(@Nullable Boolean lastFrame) {
    this.isLastFrame = lastFrame;
    return this;
  }

  @NotNull
  public FrameResult setErrMsg(@Nullable String errMsg) {
    this.errMsg = errMsg;
    return this;
  }

  @NotNull
  public FrameResult setFrameBuffer(@Nullable String frameBuffer) {
    this.frameBuffer = frameBuffer;
    return this;
  }

  @NotNull
  public FrameResult setState(@NotNull String state) {
    this.state = state;
    return this;
  }

  @NotNull
  public FrameResult setTempFilePath(@Nullable String tempFilePath) {
    this.tempFilePath = tempFilePath;
    return this;
  }
}
