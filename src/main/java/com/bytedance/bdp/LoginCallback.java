/*
 * Single-method callback invoked without arguments to signal completion.
 */
package com.bytedance.bdp;

public interface LoginCallback {
    void onComplete();
}
