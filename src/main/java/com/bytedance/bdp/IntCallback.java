/*
 * Callback that receives a single int through onIndex.
 */
package com.bytedance.bdp;

public interface IntCallback {

    void onIndex(int index);
}
