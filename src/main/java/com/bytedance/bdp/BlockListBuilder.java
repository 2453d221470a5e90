/*
 * Builds an AccelerometerChangeEvent whose SandboxJsonObject holds one blockList key set to the
 * given JSONArray, which may be null. Instances come only from create(), and the setter returns
 * the builder for chaining.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class BlockListBuilder {
  @Nullable
  private JSONArray blockList;

  private BlockListBuilder() {
  }

  @NotNull
  public static BlockListBuilder create() {
    return new BlockListBuilder();
  }

  @NotNull
  public BlockListBuilder setBlockList(@Nullable JSONArray blockList) {
    this.blockList = blockList;
    return this;
  }

  @NotNull
  public AccelerometerChangeEvent build() {
    SandboxJsonObject accelerometerChangeEvent = new SandboxJsonObject();
    accelerometerChangeEvent.put("blockList", this.blockList);
    return new AccelerometerChangeEvent(accelerometerChangeEvent);
  }
}
