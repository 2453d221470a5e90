/*
 * Abstract base for API handlers that only passes the sandbox runtime and API info entity up to
 * BaseApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractCpApiHandler extends BaseApiHandler {
    public AbstractCpApiHandler(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
