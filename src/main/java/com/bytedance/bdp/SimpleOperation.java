/*
 * Abstract base for sandbox API handlers. It adds nothing to BaseContextApi3 except passing the
 * runtime and API info to its constructor.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class SimpleOperation
  extends BaseContextApi3
{
  public SimpleOperation(@NotNull SandboxAppApiRuntime paramSandboxAppApiRuntime, @NotNull ApiInfoEntity paramApiInfoEntity)
  {
    super(paramSandboxAppApiRuntime, paramApiInfoEntity);
  }
}
