/*
 * The host implements this, and the bridge reads app name, version, device id and settings from
 * it.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

import java.util.List;

/**
 * What the host tells the bridge about itself.
 */
public interface IHostContextDepend {
    String getAppName();

    String getVersionName();

    long getVersionCode();

    String getDeviceId();

    List<?> getSettings(List<?> settingKeys);
}
