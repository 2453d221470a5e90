/*
 * Connects an OkHttp download call back to DownloadManager: on a response the owner's
 * saveResponseToFile writes the body to fileName inside dirPath and is given the listener and
 * callback, and on a network failure the error is logged and reported to the listener only.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class DownloadCallback extends ResponseCallbackAdapter {
    final DownloadManager.DownloadListener listener;
    final DownloadManager owner;
    final String dirPath;
    final String fileName;
    final DownloadManager.Callback callback;

    DownloadCallback(final DownloadManager owner, final DownloadManager.DownloadListener listener, final String dirPath, final String fileName, final DownloadManager.Callback callback) {
        this.owner = owner;
        this.listener = listener;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void handleResponse(final Call call, @NonNull final Response response) {
        final File file = new File(this.dirPath, this.fileName);
        this.owner.saveResponseToFile(response, file, this.listener, this.callback);
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        AppBrandLogger.d("tma_DownloadManager", "onFailure", ex);
        final DownloadManager.DownloadListener listener = this.listener;
        // The listener is optional; without one a failure is only logged, and the callback is not
        // told in either case.
        if (listener != null) {
            listener.onFail("download fail", ex);
        }
    }
}
