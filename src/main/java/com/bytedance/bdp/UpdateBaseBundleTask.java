/*
 * Makes a finished download the new base version: it saves the version number, then sets the
 * file's path as the current base version. Nothing happens unless the download completed with a
 * target file.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.util.AppPathUtil;

/**
 * Step that switches to the new base version: kept as the latest and made the current one.
 */
class UpdateBaseBundleTask extends BaseApiTask {
    @Override
    protected void execute(Context context, DownloadTaskInfo info) {
        if (!info.completed || info.targetFile == null) {
            return;
        }
        String path = info.targetFile.getAbsolutePath();
        // The file name must be the version number, so "1234" saves 1234; any other name throws
        // NumberFormatException.
        BaseBundleManager.saveVersion(context, Long.parseLong(info.targetFile.getName()));
        BaseVersionManager.Holder.INSTANCE.setCurrentBaseVersion(path, AppPathUtil.getVersionName(path));
    }
}
