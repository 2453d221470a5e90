/*
 * Builder that wraps a single "from" string in a CallbackResult and returns it as EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public final class FromParamsBuilder {

  @NotNull
  private String from;

  @NotNull
  public EventData build() {
    CallbackResult result = new CallbackResult();
    // setFrom must be called before build, or null is put under "from".
    result.put("from", from); 
    return new EventData(result);
  }

  @NotNull
  public FromParamsBuilder setFrom(@NotNull String from) {
    this.from = from;
    return this;
  }

  /**
   * Private, so create() is the only way to get a builder.
   */
  private FromParamsBuilder() {
    //nothing
  }

  @NotNull
  public static FromParamsBuilder create() {
    return new FromParamsBuilder();
  }
}
