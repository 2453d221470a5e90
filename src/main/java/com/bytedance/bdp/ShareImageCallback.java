/*
 * Created with the uptimeMillis of when the download began. onDownloaded logs the outcome with the
 * elapsed time and clears the handler's imageLoading flag.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Ends the wait for a share's image: the share no longer counts as loading its image, whether
 * the download worked or not.
 */
class ShareImageCallback {
    final BaseShareHandler handler;
    final long start;

    ShareImageCallback(BaseShareHandler handler, long start) {
        this.handler = handler;
        this.start = start;
    }

    void onDownloaded(boolean success) {
        // For example, a start of 1000 and a finish at 1350 logs 350 ms.
        AppBrandLogger.i("tma_ShareImage", "downloaded", success, SystemClock.uptimeMillis() - start);
        handler.imageLoading.set(false);
    }
}
