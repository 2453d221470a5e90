/*
 * Two static steps used while preparing a share; both run synchronously and keep no state.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.option.share.ShareInfoModel;

/**
 * Prepares a share's info: the app's own image paths become paths on disk, and the info is what
 * the share goes out with. This host has no share-info service to complete the info, so it goes
 * out as the app gave it.
 */
final class ShareInfoHelper {
    private ShareInfoHelper() {
    }

    /** A web image stays as it is; a path of the app's files becomes the file's path on disk. */
    static String resolveImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            return imageUrl;
        }
        // Any other value is taken as a path inside the app's files and resolved by the running
        // mini app's FileOperator service.
        return AppbrandApplicationImpl.getInst().getMiniAppContext().getService(FileOperator.class).getRealPath(imageUrl);
    }

    /** The info to share, waiting at most timeoutMs; null when there is none. */
    @Nullable
    @WorkerThread
    static ShareInfoModel fetchShareInfo(@Nullable ShareInfoModel shareInfo, long timeoutMs) {
        // The given info is returned at once as it is, so null in gives null out and no wait
        // happens.
        return shareInfo;
    }
}
