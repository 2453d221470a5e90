package com.bytedance.bdp;

/**
 * Callback receiving a result string together with an integer code.
 */
public interface ResultCallback3 {
    public void onResult(String result, int code);
}
