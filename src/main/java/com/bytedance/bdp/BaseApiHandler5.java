/*
 * Abstract API handler that adds no members to BaseApiHandler4; its constructor only passes the
 * runtime and API info up to the superclass.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseApiHandler5 extends BaseApiHandler4 {

    public BaseApiHandler5(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
