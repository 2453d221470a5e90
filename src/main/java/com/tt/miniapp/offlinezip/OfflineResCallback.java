package com.tt.miniapp.offlinezip;

/**
 * Told whether an offline resource module is ready on the device.
 */
public interface OfflineResCallback {
    void onResult(boolean succeed);
}
