/*
 * Abstract handler base that only forwards the app context and API info to BaseApiHandler's
 * constructor.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseContextServiceApi extends BaseApiHandler {
    public BaseContextServiceApi(@NotNull AppContext appProxy, @NotNull ApiInfoEntity apiInfo) {
        super(appProxy, apiInfo);
    }
}
