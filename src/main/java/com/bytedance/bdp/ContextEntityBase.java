/*
 * Abstract base that only passes the sandbox runtime and API info entity to BaseContextApi3 and
 * adds no behavior.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class ContextEntityBase extends BaseContextApi3 {

    public ContextEntityBase(@NotNull SandboxAppApiRuntime sandbox,
                             @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandbox, apiInfoEntity);
    }

}
