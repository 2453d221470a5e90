/*
 * Package requester for the async trigger that adds two steps to the shared base flow. It logs a
 * time duration before the synchronous request runs, and it registers each successful download
 * with the package cache.
 */
package com.tt.miniapp.launchcache.pkg

import android.content.Context
import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.PkgRequestContext
import com.bytedance.bdp.StreamDownloadInstallListener
import com.bytedance.bdp.TriggerType
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.manager.PackageCacheManager
import com.tt.miniapp.report.TimeLogger

internal class AsyncPkgRequester(
    private val mApp: AppbrandApplicationImpl,
    context: Context,
    appInfo: AppRuntimeBase,
    installListener: StreamDownloadInstallListener,
) : BasePkgRequester(context, appInfo, TriggerType.async, installListener) {

    override fun onRequestSync(requestContext: PkgRequestContext) {
        //统计阻塞前阻断
        mApp.getService(TimeLogger::class.java).logTimeDuration("AsyncPkgRequester_onRequestSync")
        // The duration is logged before the super call, so it is taken before the base request
        // work starts.
        super.onRequestSync(requestContext)
    }

    override fun onDownloadSuccess(requestContext: PkgRequestContext) {
        super.onDownloadSuccess(requestContext)

        // This runs after the base success handling, so the success event is sent before the cache
        // is told the path and launch time.
        PackageCacheManager.onPackageDownloaded(context, requestContext.path, requestContext.launchTime)
    }
}
