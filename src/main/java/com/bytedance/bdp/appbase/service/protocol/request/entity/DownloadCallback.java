package com.bytedance.bdp.appbase.service.protocol.request.entity;

/**
 * Listens to a download the request service started (invokeAction).
 */
public interface DownloadCallback {
}
