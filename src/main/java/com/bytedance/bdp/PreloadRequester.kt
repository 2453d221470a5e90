/*
 * Runs one preload of a mini app's packages on a caller-given executor. It reports the download
 * and install events of a PackageLoadTask to a StreamDownloadInstallListener, analytics events and
 * failure reports. requestPreload creates the task under the requester's lock, and cancel releases
 * it under the same lock. Once cancel has run, a later request creates no task. A second request
 * while a task exists fails with REQUEST_TWICE.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.meta.impl.meta.PkgDownloadHelper
import com.tt.miniapp.launchcache.pkg.PkgDownloadReporter
import com.tt.miniapphost.AppBrandLogger
import java.io.File

class PreloadRequester (private val context: Context, private val appInfo: AppRuntimeBase) {

    private var startUptime: Long = 0

    private var loadTask: PackageLoadTask? = null

    /**
     * Set by onStart for each non-cache load to the path it reports.
     */
    private var downloadUrl: String? = null

    /**
     * Set once by cancel and never reset, so a requester cannot be reused after cancel.
     */
    private var canceled = false

    /**
     * A second cancel only logs an error.
     */
    fun cancel() {
        synchronized(this) {
            if (!canceled) {
                canceled = true
                if (null != loadTask) {
                    loadTask!!.release()
                    loadTask = null
                }
            } else {
                BdpLog.error(LOG_TAG, "Already canceled before!!")
            }
        }
    }

    fun requestPreload(
        scheduler: java.util.concurrent.Executor,
        streamDownloadInstallListener: StreamDownloadInstallListener
    ) {
        scheduler.execute(Runnable {
            try {
                synchronized(this@PreloadRequester) {
                    // The task is kept after launch, so any further request on this requester
                    // lands here.
                    if (loadTask != null) {
                        streamDownloadInstallListener.onFail(
                            Message2.LoadErrorCode.REQUEST_TWICE,
                            LOG_TAG + " mLoadTask is not null"
                        )
                        return@Runnable
                    }
                    // When canceled first, no task is made, loadRootAsync below is skipped and the
                    // listener gets no callback.
                    if (!canceled) {
                        loadTask = PackageLoadTask(
                            context,
                            appInfo,
                            InitRequestType.preload
                        )
                        // A null app info or package list throws here and is handled by the catch
                        // below.
                        val appConfig: AppConfig = appInfo.getAppInfo()!!
                        val packageConfigList = appConfig.packageConfigs!!
                        loadTask?.launch2(packageConfigList)
                        startUptime = SystemClock.uptimeMillis()
                    }
                }
                // loadTask is read again after the lock is released. If cancel ran in between, it
                // is null and the call is skipped.
                loadTask?.loadRootAsync(
                    "__APP__",
                    TriggerType.preload,
                    PreloadDownloadCallback(appInfo, streamDownloadInstallListener)
                )
            } catch (ex: Exception) {
                AppBrandLogger.d(LOG_TAG, ex)
                // A null exception message shows as "null" before the stack trace.
                val errMsg = ex.message + '\n' + Log.getStackTraceString(ex)
                // The failure is reported with no package config or url, and the same message goes
                // to the monitor with the UNKNOWN code.
                PkgDownloadReporter.reportFailure(appInfo, null, TriggerType.preload, null, -1, errMsg, -2, -2)
                PkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                    appInfo,
                    TriggerType.preload,
                    Message2.LoadErrorCode.UNKNOWN.getCode(),
                    errMsg
                )
                streamDownloadInstallListener.onFail(Message2.LoadErrorCode.UNKNOWN, errMsg)
            }
        })
    }

    /**
     * Turns the task's LoadListener events into listener calls and reports. Its appInfo is the
     * requester's, passed in again.
     */
    private inner class PreloadDownloadCallback(
        private val appInfo: AppRuntimeBase,
        private val streamDownloadInstallListener: StreamDownloadInstallListener
    ) : LoadListener {

        override fun onSuccess(
            packageConfig: AppConfig.PackageConfig,
            pkgFile: File,
            fromCache: Boolean,
            errMsg: String?,
            spendTime: Long
        ) {
            // Only packages downloaded now (not read from the cache) emit mp_download_result here,
            // with -2 status and length.
            if (!fromCache) {
                // The url field is filled from the errMsg argument of this callback.
                BdpAppEvent.Builder("mp_download_result", appInfo)
                    .put("request_type", TriggerType.preload.toInitRequestType())
                    .put("pkg_name", packageConfig.root)
                    .put(
                        "subpkg_type",
                        // a single package config means the app has no sub packages
                        if ((appInfo.getAppInfo()?.packageConfigs?.size ?: 1) == 1) "no_subpkg"
                        else if (packageConfig.isIndependent) "independent"
                        else if (packageConfig.isAppRoot) "main"
                        else "part"
                    )
                    .put("subpkg_trigger", TriggerType.preload)
                    .put("pkg_compress_type", 1)
                    .put("url", errMsg)
                    .put("duration", spendTime)
                    .put("result_type", "success")
                    .put("http_status", -2)
                    .put("content_length", -2L)
                    .flush()
            }
            // Progress is always pushed to 100 before the install result, from the cache or not.
            streamDownloadInstallListener.onProgress(100)
            // The two counts passed to onInstallSuccess are swapped between a cache hit and a
            // fresh download.
            if (fromCache) {
                streamDownloadInstallListener.onInstallSuccess(1, 0)
            } else {
                streamDownloadInstallListener.onInstallSuccess(0, 1)
            }
        }

        override fun onStart(
            packageConfig: AppConfig.PackageConfig,
            fromCache: Boolean,
            pkgFile: File,
            downloadPath: String?
        ) {
            // Loads from the cache neither replace downloadUrl nor emit a start event.
            if (!fromCache) {
                downloadUrl = downloadPath
                BdpAppEvent.Builder("mp_download_start", appInfo)
                    .put("request_type", TriggerType.preload.toInitRequestType())
                    .flush()
            }
        }

        /**
         * The downloadUrl parameter hides the field set in onStart, so failures report the url
         * passed to this call.
         */
        override fun onFailed(
            packageConfig: AppConfig.PackageConfig?,
            fromCache: Boolean,
            downloadUrl: String?,
            errCode: Message2,
            errMsg: String
        ) {
            AppBrandLogger.d(
                LOG_TAG,
                errCode.getCode(),
                errCode.getDesc(),
                errMsg
            )
            // Cache failures skip the download-result report but are still uploaded to the monitor
            // and passed to the listener.
            if (!fromCache) {
                PkgDownloadReporter.reportFailure(
                    appInfo,
                    packageConfig,
                    TriggerType.preload,
                    downloadUrl,
                    -1,
                    errMsg,
                    -2,
                    -2
                )
            }
            PkgDownloadHelper.uploadDownloadInstallFailMpMonitor(
                appInfo,
                TriggerType.preload,
                errCode.getCode(),
                errMsg
            )
            streamDownloadInstallListener.onFail(errCode, errMsg)
        }

        override fun onProgress(
            packageConfig: AppConfig.PackageConfig,
            totalFiles: Int,
            downloadBytes: Long,
            totalBytes: Long
        ) {
            // The listener gets totalFiles as its progress value, and the byte counts are not
            // passed on.
            streamDownloadInstallListener.onProgress(totalFiles)
        }

        override fun onHeaderLoaded(packageConfig: AppConfig.PackageConfig, headerInfo: Header) {
            streamDownloadInstallListener.onHeaderInfo(packageConfig, headerInfo)
        }

        override fun onRetry(
            packageConfig: AppConfig.PackageConfig,
            errorCode: Message2,
            errorStr: String,
            pkgName: String?,
            nextUrl: String
        ) {
            // Each retry is reported as a failure with pkgName where other reports pass a url, and
            // the listener is not told.
            PkgDownloadReporter.reportFailure(
                appInfo,
                packageConfig,
                TriggerType.preload,
                pkgName,
                -1,
                errorStr,
                -2,
                -2
            )
        }
    }
    companion object {
        private const val LOG_TAG = "StreamPreloadPkgRequester"
    }
}
