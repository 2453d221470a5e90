/*
 * Abstract handler base that adds nothing to BaseApiHandler beyond taking an app context and an
 * API info entity.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseContextAction extends BaseApiHandler {

    public BaseContextAction(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }
}
