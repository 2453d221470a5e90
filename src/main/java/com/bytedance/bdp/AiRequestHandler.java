package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

/**
 * Adds nothing to BaseApiHandler beyond passing the context.
 */
public class AiRequestHandler extends BaseApiHandler {

  public AiRequestHandler(@NotNull ApiContext apiContext) {
    super(apiContext);
  }
}
