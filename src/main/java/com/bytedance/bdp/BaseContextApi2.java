/*
 * Abstract API handler that adds nothing to BaseApiHandler beyond a constructor forwarding its
 * context and API description.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseContextApi2 extends BaseApiHandler {
  public BaseContextApi2(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }
}
