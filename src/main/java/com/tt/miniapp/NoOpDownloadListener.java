/*
 * Download listener whose fail, success and progress callbacks all do nothing, for callers that
 * need a listener but ignore the outcome; the constructor argument is not stored.
 */
package com.tt.miniapp;

import com.bytedance.bdp.Downloader;

import okhttp3.Response;

class NoOpDownloadListener implements Downloader.DownloadListener {

    /*package*/ NoOpDownloadListener(AppbrandOpenImpl openImpl) {
    }

    @Override
    public void onFail(String message, Throwable throwable) {
    }

    @Override
    public void onSuccess(Response response) {
    }

    @Override
    public void onProgress(int max, long current, long offset) {
    }

}
