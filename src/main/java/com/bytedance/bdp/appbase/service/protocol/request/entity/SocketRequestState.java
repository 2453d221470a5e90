/*
 * Describes one socket event. The task id and status are fixed at construction, while the other
 * fields are public and mutable and are filled in afterwards as the status needs.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One change of a socket: opened (with the response header), a message (text or bytes), or
 * closed (by either side, or because it failed), with the close code and reason.
 */
public class SocketRequestState {
    public enum Status {
        OPEN,
        MESSAGE,
        CLOSE,
        CLOSE_BY_SERVER,
        FAIL
    }

    public final int socketTaskId;
    @NonNull
    public final Status status;
    @Nullable
    public String protocolType;
    @Nullable
    public String socketType;
    @Nullable
    public String header;
    @Nullable
    public String data;
    @Nullable
    public byte[] bytes;
    /**
     * An int that stays 0 until set, unlike the nullable fields around it.
     */
    public int code;
    @Nullable
    public String reason;

    public SocketRequestState(int socketTaskId, @NonNull Status status) {
        this.socketTaskId = socketTaskId;
        this.status = status;
    }
}
