/*
 * Reads the target folder's version name and saves it together with its three-part form; does
 * nothing unless the previous step completed and set targetFile.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.util.AppPathUtil;

/**
 * Step after the unpacking: records the new base version as the one to report (four and three
 * parts).
 */
class BaseBundleConfigTask extends BaseApiTask {
    @Override
    protected void execute(Context context, DownloadTaskInfo info) {
        if (!info.completed || info.targetFile == null) {
            return;
        }
        String fourParts = AppPathUtil.getVersionName(info.targetFile.getAbsolutePath());
        BaseBundleManager.getInstance().saveConfig(fourParts, AppPathUtil.toThreeVersionStr(fourParts));
    }
}
