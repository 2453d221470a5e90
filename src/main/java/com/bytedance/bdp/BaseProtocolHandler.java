/*
 * Abstract base that adds nothing to BaseProtocolApi; its constructor only forwards the runtime
 * and the API descriptor to the superclass.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseProtocolHandler extends BaseProtocolApi {

    public BaseProtocolHandler(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
