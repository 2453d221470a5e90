/*
 * Adds nothing to BaseApiHandler but its constructor; subclasses get the same call flow and answer
 * helpers under this type.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the developer API handlers that answer later and work through the services of the
 * app's context (getContext().getService(...)).
 */
public abstract class BaseContextApi3 extends BaseApiHandler {
    public BaseContextApi3(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
