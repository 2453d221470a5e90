/*
 * Abstract handler base that adds nothing of its own; its constructor only passes the app context
 * and API info on to BaseApiHandler.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * A base context handler.
 */
public abstract class BaseContextHandler4 extends BaseApiHandler {

    public BaseContextHandler4(@NotNull AppContext appContext,
                               @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }
}
