/*
 * Ends a device action begun for an API call: a subclass decides what success answers, while
 * onFailed passes the reason on to the handler's callbackFail.
 */
package com.bytedance.bdp;

/**
 * Completion of a device action started for an API call: success is the caller's to answer, a
 * failure is answered through the handler.
 */
public abstract class ApiSuccessCallback {
    private final ApiErrorFactory2 handler;

    public ApiSuccessCallback(ApiErrorFactory2 handler) {
        this.handler = handler;
    }

    public abstract void onCompleted();

    public void onFailed(String reason) {
        handler.callbackFail(reason);
    }
}
