/*
 * Default download listener that logs every response it receives at info level under its own tag,
 * leaving the other callbacks to subclasses.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

import okhttp3.Response;

public abstract class AbstractDownloadListener implements FileDownloader.DownloadListener {
    @Override
    public void onResponse(Response response) {
        AppBrandLogger.logInfo("AbstractDownloadListener", response.toString());
    }
}
