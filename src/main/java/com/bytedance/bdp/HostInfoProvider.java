package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Both lookups may return null, so callers must check each result.
 */
public interface HostInfoProvider {
    @Nullable
    ExposedVidStore.ListenerRegistrar getSettings();

    @Nullable
    AppBrandLogger.AppInfo getAppInfo();
}
