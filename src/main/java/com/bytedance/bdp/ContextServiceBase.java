/*
 * Abstract context-API base that adds no behavior and passes its sandbox runtime and API info
 * straight to BaseContextApi3.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class ContextServiceBase extends BaseContextApi3 {
    public ContextServiceBase(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity info) {
        super(sandboxAppApiRuntime, info);
    }
}
