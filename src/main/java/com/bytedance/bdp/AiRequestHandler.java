/*
 * Abstract base for request handlers; its constructor only forwards the api context and api info
 * to BaseApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AiRequestHandler extends BaseApiHandler {

  public AiRequestHandler(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfo) {
    super(apiContext, apiInfo);
  }
}
