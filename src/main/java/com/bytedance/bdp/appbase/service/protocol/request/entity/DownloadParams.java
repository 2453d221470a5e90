/*
 * Wraps a single int task id, fixed at construction, that identifies the download.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

/**
 * A download the request service starts (invokeAction), known by its task id; a task id is
 * started once.
 */
public class DownloadParams {
    public final int taskId;

    public DownloadParams(int taskId) {
        this.taskId = taskId;
    }
}
