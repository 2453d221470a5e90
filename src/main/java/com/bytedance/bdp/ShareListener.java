/*
 * notifyFailed reports by a numeric fail type and notifyError by a non-null text. onShareInfoReady
 * receives non-null info by its annotation.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.option.share.ShareInfoModel;

/**
 * Hears a share run by ShareHandler: the result slot and ready flag set as soon as the share info
 * is there, the info itself on the main thread, or the failure (a fail type) or error.
 */
public interface ShareListener {
    void setShareResult(ShareHandler.ShareResult result);

    void setShareInfoReady(boolean ready);

    void onShareInfoReady(@NonNull ShareInfoModel shareInfo);

    void notifyFailed(int failType);

    void notifyError(@NonNull String message);
}
