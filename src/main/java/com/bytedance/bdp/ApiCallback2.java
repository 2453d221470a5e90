/*
 * One-method hook that routes a JSON result text back by its callback id.
 */
package com.bytedance.bdp;

/**
 * Answers a script's API call: the result (JSON text) goes to the script's callback of that id.
 */
public interface ApiCallback2 {
    void invokeCallback(int callbackId, String result);
}
