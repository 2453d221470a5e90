package com.tt.miniapphost.dynamic;

/**
 * The apps' storage on the device.
 */
public interface IStorageManager {
    /** Deletes what every app stored. */
    void cleanAllMiniAppStorage();
}
