/*
 * Declares one lookup that maps a possibly null runtime and request entity to an optional
 * ApiErrorFactory.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.Nullable;

public interface EntityResolver {
  @Nullable
  ApiErrorFactory resolve(@Nullable ApiRuntime apiRuntime, @Nullable ApiRequestEntity apiRequestEntity);
}
