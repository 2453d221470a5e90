package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public interface LaunchEngineFactory extends BaseService {

  /**
   * Gives the cached settings record, refreshing it through the component factory once it is
   * older than expiration ms. The cache entry, app info and factory carry no non-null annotation here.
   */
  CacheRecord createEngine(@NonNull Context context, @NonNull Map<String, String> launchParams, CacheEntry entry,
      MiniAppInfoProvider2 appInfo, ComponentFactory componentFactory, long expiration);

}
