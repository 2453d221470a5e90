/*
 * Adapts share callbacks to a ShareListener, forwarding failures and errors straight away on the
 * calling thread and moving the ready notification onto the main handler.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppbrandContext;
import com.tt.option.share.ShareInfoModel;

class ShareCallbackAdapter implements ShareHandler.ShareCallback {
    final ShareListener listener;

    ShareCallbackAdapter(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShareFailed(final int erroCode) {
        this.listener.notifyFailed(erroCode);
    }

    @Override
    public void onShareReady(@NonNull final ShareInfoModel shareInfo, @NonNull ShareHandler.ShareResult result) {
        // The result and ready flag are set on the calling thread before the post, so they are
        // already in place when onShareInfoReady runs.
        this.listener.setShareResult(result);
        this.listener.setShareInfoReady(true);
        AppbrandContext.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ShareCallbackAdapter.this.listener.onShareInfoReady(shareInfo);
            }
        });
    }

    @Override
    public void onShareError(@NonNull String error) {
        this.listener.notifyError(error);
    }
}
