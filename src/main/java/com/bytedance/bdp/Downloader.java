/*
 * Holds only the listener contract of an HTTP download, which gets progress as it comes, then
 * either the response on success or a message and cause on failure.
 */
package com.bytedance.bdp;

import okhttp3.Response;

/**
 * Downloads over HTTP, telling a listener of progress and the outcome.
 */
public final class Downloader {
    private Downloader() {
    }

    public interface DownloadListener {
        void onFail(String message, Throwable throwable);

        void onSuccess(Response response);

        /** max: the size; current: bytes so far; offset: bytes already there before. */
        void onProgress(int max, long current, long offset);
    }
}
