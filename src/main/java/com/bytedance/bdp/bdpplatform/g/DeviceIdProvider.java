/*
 * Host hook that supplies a device identifier string.
 */
package com.bytedance.bdp.bdpplatform.g;

public interface DeviceIdProvider {
    String getDeviceId();
}
