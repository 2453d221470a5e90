/*
 * Single-method callback that receives the BdpResponse of an asynchronous network request.
 */
package com.bytedance.bdp;

/**
 * Receives the response of an asynchronous request made through the network service.
 */
public interface ResponseCallback {
    void onResponse(BdpResponse response);
}
