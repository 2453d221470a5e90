/*
 * Abstract receiver for streaming request events: final success or failure, exceptions, raw data
 * chunks, status updates and text messages.
 */
package com.bytedance.bdp;

public abstract class StreamCallback {
    public abstract void onSuccess(String msg);
    public abstract void onFailure(int code,String msg);
    public abstract void onException(Throwable throwable);
    public abstract void onData(byte[] data);
    public abstract void onStatus(int statusCode, String msg);
    public abstract void onMessage(String msg);

}
