/*
 * Serves typed settings lookups by passing the key and the caller's default to ConfigSettings, and
 * logs the statistics delivered through the compiler callback.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppBrandLogger;

import com.he.SettingsProvider;
import com.he.loader.TTAppCompiler;

public class CodeCacheSettings implements ApiMarker2, TTAppCompiler.Callback, SettingsProvider {
   @Override
   public void onCompiled(int hitCount, int missCount, int maxMem) {
      // Logs the hit count, miss count and memory figure together under one tag.
      AppBrandLogger.info("CodeCacheServiceImpl", new Object[]{hitCount, missCount, maxMem});
   }

   @Override
   public int getSetting(Context context, Enum<?> key, int defaultValue) {
      return ConfigSettings.getInt(context, defaultValue, key);
   }

   @Override
   public boolean getSetting(Context context, Enum<?> key, boolean defaultValue) {
      return ConfigSettings.getBoolean(context, defaultValue, key);
   }

   @Override
   public String getSetting(Context context, Enum<?> key, String defaultValue) {
      return ConfigSettings.getString(context, defaultValue, key);
   }
}
