/*
 * Runs as a step of the launch chain for an app that is not installed. Without the download flag
 * or a URL it reports and ends. Otherwise it opens the URL through the current activity or the
 * application context and reports the download as started. Every outcome goes both to the callback
 * and to the launch event reporter.
 */
package com.bytedance.bdp

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.LaunchAppStrategyManager.LaunchCallback
import com.bytedance.bdp.LaunchAppStrategyManager.LaunchStatus
import com.tt.miniapphost.AppBrandLogger

/**
 * For an app that is not installed: when the call allows it and gives a download URL, the URL is
 * opened to download the app; otherwise the app is reported not installed (or needing an update).
 */
class DownloadAppStrategy(baseAppContext: AbstractProvider, param: LaunchExternalAppParam, isEnabled: Boolean) :
    ChainedStrategy(baseAppContext, param, isEnabled) {
    private val context: AbstractProvider = baseAppContext
    private val param: LaunchExternalAppParam = param

    override fun execute(callback: LaunchCallback?) {
        val url = param.downloadUrl
        if (!param.downloadIfNotInstall || TextUtils.isEmpty(url)) {
            // The enabled flag picks the status: when enabled the app needs an update, when
            // disabled it is not installed.
            val errorMsg = if (isEnabled()) "need update" else "app not install"
            callback?.onLaunchResult(if (isEnabled()) LaunchStatus.NEED_UPDATE else LaunchStatus.NOT_INSTALL, errorMsg)
            LaunchAppEventReporter.reportLaunchResult("fail", errorMsg)
            return
        }
        try {
            val activity = context.currentActivity
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting from the current activity opens the URL's viewer in that activity's task.
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                // Without an activity, the application context needs the new-task flag to start
                // anything.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.getApplicationContext().startActivity(intent)
            }
            callback?.onLaunchResult(LaunchStatus.DOWNLOAD_OK, "download started")
            LaunchAppEventReporter.reportLaunchResult("download", "")
        } catch (e: Exception) {
            AppBrandLogger.error("DownloadAppStrategy", e)
            callback?.onLaunchResult(LaunchStatus.DOWNLOAD_FAIL, e.message)
            LaunchAppEventReporter.reportLaunchResult("fail", "download fail:" + e.message)
        }
    }
}
