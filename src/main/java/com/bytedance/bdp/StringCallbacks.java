/*
 * Namespace holding a one-method callback that receives a string result.
 */
package com.bytedance.bdp;

public interface StringCallbacks {
    interface StringCallback {
        void onResult(String val);
    }
}
