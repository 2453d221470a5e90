/*
 * On release, builds a usage record of the app id, launch source, scene, start time and elapsed
 * time and saves it through the data manager, skipping silently when no application context is set
 * or the app id is empty.
 */
package com.tt.miniapp;

import android.text.TextUtils;

import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.UsageRecord;
import com.tt.miniapp.manager.ServiceManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

final class RecordUsageTask implements Releasable {

    final /*package*/ AppInfoEntity appInfo;
    final /*package*/ long startTime;

    /*package*/ RecordUsageTask(AppInfoEntity appInfo, long startTime) {
        this.appInfo = appInfo;
        this.startTime = startTime;
    }

    @Override
    public void release() {
        if (AppbrandContext.getInstance().getApplicationContext() == null) {
            AppBrandLogger.d("BaseActivityProxy", "recordMiniappUsage context == null");
            return;
        }
        if (TextUtils.isEmpty(appInfo.appId)) {
            return;
        }

        UsageRecord usage = new UsageRecord();
        usage.appId = appInfo.appId;
        usage.launchFrom = appInfo.launchFrom;
        usage.scene = appInfo.scene;
        // A startTime of 0 means no start was recorded, giving duration 0 instead of the whole
        // epoch time; otherwise start must be wall-clock milliseconds, e.g. start 1000 and now
        // 61000 gives 60000 ms.
        usage.duration = startTime != 0 ? (System.currentTimeMillis() - startTime) : 0;
        usage.startTime = startTime;
        ServiceManager.getInstance().getDataManager().saveUsageRecord(usage);
    }

}
