/*
 * Maps an API invocation to an ApiErrorFactory2, or returns null when there is none.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceResolver {

    @Nullable
    ApiErrorFactory2 resolve(@NotNull ApiInvokeInfo invokeInfo);
}
