/*
 * Gives API handlers that need the app context a common base; it only forwards the context and the
 * API descriptor to BaseApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractContextApi extends BaseApiHandler {
    public AbstractContextApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }
}
