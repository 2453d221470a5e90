/*
 * Declares one hook that maps an incoming API request to an ApiErrorFactory, or to null, as its
 * @Nullable return allows.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiInterceptor {
  @Nullable
  ApiErrorFactory resolve(@NotNull ApiRequestEntity apiRequestEntity);
}
