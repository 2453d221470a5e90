/*
 * Declares a single entry point that takes an API runtime and a request entity and returns an
 * ApiErrorFactory, which may be null.
 */
package com.bytedance.bdp.bdlynxapi;

import com.bytedance.bdp.ApiErrorFactory;
import com.bytedance.bdp.ApiRuntime;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 协议处理入口
 */
public interface LynxApiHandler {

    @Nullable
    ApiErrorFactory handle(@NotNull ApiRuntime runtime, @NotNull ApiRequestEntity entity);

}
