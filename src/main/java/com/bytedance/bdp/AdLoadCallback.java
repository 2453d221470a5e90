/*
 * One-method callback carrying whether an ad load succeeded.
 */
package com.bytedance.bdp;

/**
 * Told whether an ad could be loaded.
 */
public interface AdLoadCallback {
    void onResult(boolean loaded);
}
