package com.bytedance.bdp;

/**
 * 在 error 情况下回调一个 code 信息给上层的 callback
 */
public interface ErrorCallback2 {
    /**
     * Reports a failure with a numeric code and a text message to the caller.
     */
    void onError(int code, String data);
}
