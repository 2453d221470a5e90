/*
 * Abstract base for task-request API handlers; it only passes the app context and API info up to
 * BaseApiHandler and adds no behavior.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbstractTaskRequest extends BaseApiHandler {
  public AbstractTaskRequest(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }
}
