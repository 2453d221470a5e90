/*
 * Supplies a settings listener registrar and app config, each possibly null.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

public interface HostInfoProvider {
    @Nullable
    ExposedVidStore.ListenerRegistrar getSettings();

    @Nullable
    AppConfig2 getAppInfo();
}
