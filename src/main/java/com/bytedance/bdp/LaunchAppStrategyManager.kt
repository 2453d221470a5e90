/*
 * Picks how to open an external app and runs that choice. Based on whether a package name is given
 * and whether the package is installed, it builds a launch strategy, a download strategy, or a
 * launch with a download chained after it. It then executes that choice with the caller's
 * callback. On API 30 and above, install state counts as unknown when the app targets 30+ and
 * lacks QUERY_ALL_PACKAGES, because package visibility may hide the package. Results come back as
 * LaunchStatus values.
 */
package com.bytedance.bdp

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.tt.miniapp.util.AppInstallUtil
import com.tt.miniapphost.util.DebugLogger

class LaunchAppStrategyManager(private val appContext: AbstractProvider) {

    fun launch(param: LaunchExternalAppParam, callback: LaunchCallback?) {
        val chainedStrategy: ChainedStrategy
        // With no package name there is nothing to look up, so a plain launch is tried with the
        // installed flag false.
        if (TextUtils.isEmpty(param.packageName)) {
            chainedStrategy = LaunchAppStrategy(appContext, param, false)
        } else {
            // 1: installed, 2: not installed, 3: install state cannot be queried
            val status: Int
            val context = appContext.getApplicationContext()
            val packageName: String? = param.packageName
            if (Build.VERSION.SDK_INT >= 30) {
                // Example: on API 30, with targetSdk 30 and no QUERY_ALL_PACKAGES, a package that
                // is not found gives 3 rather than 2, since its absence cannot be confirmed.
                status = if (ContextCompat.checkSelfPermission(context, "android.permission.QUERY_ALL_PACKAGES") != PackageManager.PERMISSION_GRANTED && context.applicationInfo.targetSdkVersion >= 30) {
                    if (AppInstallUtil.isInstalled(context, packageName)) 1 else 3
                } else if (AppInstallUtil.isInstalled(context, packageName)) 1 else 2
            } else {
                status = if (AppInstallUtil.isInstalled(context, packageName)) 1 else 2
            }
            // Status 1 launches with the installed flag true, 2 goes straight to download, and 3
            // tries a launch with a download strategy chained after it; any other value is logged
            // and handled as a plain launch.
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        DebugLogger.logError("LaunchAppStrategyManager", "get install status error")
                        chainedStrategy = LaunchAppStrategy(appContext, param, false)
                    } else {
                        chainedStrategy = LaunchAppStrategy(appContext, param, false)
                        chainedStrategy.addNext(DownloadAppStrategy(appContext, param, false))
                    }
                } else {
                    chainedStrategy = DownloadAppStrategy(appContext, param, false)
                }
            } else {
                chainedStrategy = LaunchAppStrategy(appContext, param, true)
            }
        }
        // Only the head strategy is executed here; any chained step is reached through it.
        chainedStrategy.execute(callback)
    }

    enum class LaunchStatus {
        LAUNCH_OK,
        LAUNCH_FAIL,
        USER_CANCEL,
        NEED_UPDATE,
        NOT_INSTALL,
        DOWNLOAD_OK,
        DOWNLOAD_FAIL,
        INSTALL_FINISH,
        EXCEPTION_OCCURRED,
        SYSTEM_AUTH_DENY
    }

    /**
     * The scheme may be null.
     */
    interface LaunchCallback {
        fun onLaunchResult(status: LaunchStatus, scheme: String?)
    }
}
