/*
 * Listener told when something becomes ready and when it closes.
 */
package com.bytedance.bdp;

public interface LifecycleListener {

    void onReady();
    void onClose();

}
