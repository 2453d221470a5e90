/*
 * Abstract base for API handlers that act on the current context; it only forwards the host and
 * API info to BaseApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * @Description api handler that operate current context
 */
public abstract class BaseContextApiHandler extends BaseApiHandler {

  public BaseContextApiHandler(@NotNull AppContext host, @NotNull ApiInfoEntity apiInfoEntity) {
    super(host, apiInfoEntity);
  }

}
