/*
 * An abstract base that only passes an AppContext and an ApiInfoEntity to BaseApiHandler and adds
 * no behaviour of its own.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class ContextEntityApi extends BaseApiHandler {
    public ContextEntityApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }
}
