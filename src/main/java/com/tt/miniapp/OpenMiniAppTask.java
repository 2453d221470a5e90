/*
 * Runnable that opens the mini app activity from captured launch arguments, then asks the process
 * manager to preload an empty process after a delay. Any Throwable from either step is reported as
 * a start error event, logged, reported as a failed launch with the time since the entrance click,
 * and shown to the user as a launch error.
 */
package com.tt.miniapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.bdp.AppLaunchHelper;
import com.bytedance.bdp.ErrorCodes;
import com.bytedance.bdp.ProcessLauncher;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostServices;
import com.tt.miniapphost.LaunchEventReporter;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.JsonBuilder;

class OpenMiniAppTask implements Runnable {

    final /*package*/ AppbrandOpenImpl openImpl;
    final /*package*/ Context context;
    final /*package*/ Uri uri;
    final /*package*/ ProcessLauncher.LaunchCallback launchCallback;
    final /*package*/ AppInfoEntity appInfo;
    final /*package*/ Bundle bundle;

    /*package*/ OpenMiniAppTask(
            AppbrandOpenImpl openImpl, Context context, Uri uri, ProcessLauncher.LaunchCallback launchCallback, AppInfoEntity appInfo, Bundle bundle)
    {
        this.openImpl = openImpl;
        this.context = context;
        this.uri = uri;
        this.launchCallback = launchCallback;
        this.appInfo = appInfo;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            this.openImpl.openMiniAppActivity(context, uri, launchCallback, appInfo, bundle);

            // 延迟预加载空进程
            HostServices.getProcessManager().preloadEmptyProcessDelay(true, 5000);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception means errors, not only exceptions, from
            // starting the activity end in this failure path instead of propagating out of run.
            ReportUtils.reportEvent("mp_start_error",
                    new JsonBuilder().put("errCode", 5000).put("errMsg", "openMiniAppActivity Abnormal").build(),
                    null, new JsonBuilder().put("throwable", e.toString()).build());

            AppBrandLogger.e("tma_AppbrandOpenImpl",
                    "openMiniAppActivity", e);
            // The duration is uptimeMillis minus the bundle's entrance_click_timestamp, so that
            // timestamp must come from the same uptime clock; if the key is absent getLong returns
            // 0 and the duration becomes the whole uptime, e.g. 90000 ms.
            LaunchEventReporter.reportLaunchResult(appInfo.appId, appInfo.versionType, appInfo.launchFrom, appInfo.scene, appInfo.isGame(), SystemClock.uptimeMillis() - bundle.getLong("entrance_click_timestamp"),
                    "fail", "openMiniAppActivity exp");
            AppLaunchHelper.showLaunchError(context, ErrorCodes.LockErrorCode.START_MINI_APP_ERROR.getCode());
        }
    }

}
