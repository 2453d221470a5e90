/*
 * Pairs an int task id with a nullable session id, both fixed at construction.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.Nullable;

/**
 * The socket made for a SocketTaskParams: its task id and the session the socket manager keeps for
 * it.
 */
public class SocketTaskResult {
    public final int taskId;
    @Nullable
    public final String sessionId;

    public SocketTaskResult(int taskId, @Nullable String sessionId) {
        this.taskId = taskId;
        this.sessionId = sessionId;
    }
}
