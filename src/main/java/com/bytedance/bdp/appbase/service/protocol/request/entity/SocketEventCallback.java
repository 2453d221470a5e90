/*
 * A single-method listener that receives each SocketRequestState as the socket's status changes.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.NonNull;

/**
 * Told every change of a socket opened through the request service.
 */
public interface SocketEventCallback {
    void onStateChanged(@NonNull SocketRequestState state);
}
