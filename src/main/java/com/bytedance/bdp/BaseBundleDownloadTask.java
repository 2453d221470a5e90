/*
 * Looks for the pending bundle file, unpacks it with BaseBundleManager.unzipBundle and fills info
 * for the following steps; with no pending file it returns and info stays as it was.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;

/**
 * First step of the update run at start: unpacks the base bundle an update check fetched earlier
 * (if one waits), so info names its folder (targetFile) and is completed. The request's listener
 * hears how it went.
 */
class BaseBundleDownloadTask extends BaseApiTask {
    @Override
    protected void execute(Context context, DownloadTaskInfo info) throws Exception {
        File pending = getPendingBundle(context);
        if (!pending.isFile()) {
            return;
        }
        try {
            long version = BaseBundleManager.unzipBundle(context, pending, "pending_bundle", false, null);
            // A version of 0 or less fills nothing in info, yet the listener still hears success.
            if (version > 0) {
                info.targetFile = new File(AppPathUtil.getVersionPath(version));
                info.sizeBytes = pending.length();
                info.completed = true;
            }
            if (info.listener != null) {
                info.listener.onDownloadSuccess();
            }
        } catch (Exception e) {
            if (info.listener != null) {
                info.listener.onDownloadFailed(e);
            }
            // Rethrown after the listener is told, so BaseApiTask.start stops the chain.
            throw e;
        } finally {
            // The pending file is removed whether unpacking worked or not.
            pending.delete();
        }
    }
}
