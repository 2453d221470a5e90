/*
 * Click handler for the debug settings screen's clear-cache button. It deletes the launch cache
 * directory, then shows a toast asking the user to kill background processes and restart.
 */
package com.tt.miniapp.settings;

import android.view.View;

import com.bytedance.bdp.LaunchCache;
import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.bytedance.bdp.bdpbase.util.ToastUtil;

class ClearCacheClickListener implements View.OnClickListener {
    final ProjectSettingsActivity activity;

    ClearCacheClickListener(ProjectSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtil.deleteDir(LaunchCache.instance.getCacheDir(activity));
        ToastUtil.makeText(activity, "已清理，请手动清理后台进程并重启", 0).show();
    }
}
