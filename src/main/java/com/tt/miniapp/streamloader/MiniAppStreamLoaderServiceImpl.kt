/*
 * Rewrites mini-app package paths before loading, and mirrors every stream-loader callback into
 * logs, preload events, download reports and performance timings. loadPackages replaces each
 * config's path with PkgPathManager's real paths and hands the list to the base loader. dispatch
 * then needs loadTask to exist, and starts a root load through a new SubPkgLoadListener that wraps
 * the caller's listener. That listener forwards each callback to the caller's listener and adds
 * reporting around it. Timings opened in onStart for network loads are kept per root and stopped
 * in onSuccess, onFailed or onRetry.
 */
package com.tt.miniapp.streamloader

import android.os.SystemClock
import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.AbstractStreamLoaderService
import com.bytedance.bdp.AppConfig
import com.bytedance.bdp.EventBuilder2
import com.bytedance.bdp.Header
import com.bytedance.bdp.InitRequestType
import com.bytedance.bdp.LaunchCache
import com.bytedance.bdp.LoadListener
import com.bytedance.bdp.Message2
import com.bytedance.bdp.MpMonitor
import com.bytedance.bdp.PreloadEventService
import com.bytedance.bdp.ResourceHandler
import com.bytedance.bdp.TriggerType
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.debug.PerformanceService
import com.tt.miniapp.launchcache.AsyncUpdateManager
import com.tt.miniapp.launchcache.pkg.PkgDownloadReporter
import com.tt.miniapp.launchschedule.AbsPreloadRuleManager
import com.tt.miniapp.manager.PkgPathManager
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * The provider passed in becomes the base class's context, from which the inner listener reads
 * appInfo and looks up services.
 */
class MiniAppStreamLoaderServiceImpl(context: AbstractProvider) :
    AbstractStreamLoaderService(context) {


    /**
     * requireNonNull throws a NullPointerException with this message when loadTask is still null.
     * Each dispatch wraps the caller's listener in a new SubPkgLoadListener, so timing entries are
     * not shared between separate dispatch calls.
     */
    override fun dispatch(root: String, triggerType: TriggerType, listener: LoadListener) {
        Objects.requireNonNull(loadTask, "load task is null, call init() before!")
        loadTask?.loadRootAsync(root, triggerType, SubPkgLoadListener(triggerType, listener))
    }

    /**
     * Copies each config with only its path replaced by the real paths, keeping root, md5 and the
     * independence flag. If the base call throws, the init duration is never logged.
     */
    @Throws(ResourceHandler.FileException::class)
    override fun loadPackages(packageConfigs: List<AppConfig.PackageConfig>) {
        val l =
            ArrayList<AppConfig.PackageConfig>(packageConfigs.size)
        for (p in packageConfigs) {
            val realices = PkgPathManager.getRealPaths(p.path)
            l.add(
                AppConfig.PackageConfig(
                    p.root,
                    p.md5,
                    realices,
                    p.isIndependent
                )
            )
        }
        super.loadPackages(l)
        TimeLogger.getInstance().logTimeDuration("MiniAppStreamLoaderServiceImpl_init")
    }


    /**
     * Wraps the caller's listener and adds reporting; triggerType goes into the download start
     * event and into every success or failure report.
     */
    private inner class SubPkgLoadListener(
        private val triggerType: TriggerType,
        private val listener: LoadListener
    ) :
        LoadListener {
        /**
         * Keyed by package root: filled in onStart for network loads and stopped on
         * success, failure or retry. A cached load never creates an entry.
         */
        private val perfTimings =
            HashMap<String, PerformanceService.PerformanceTiming>()

        /**
         * Logs the request end, clears stale launch-cache versions of this app, closes the network
         * timing and reports the download. It then tells the caller, and only after that updates
         * the rule and async-update managers.
         */
        override fun onSuccess(
            packageConfig: AppConfig.PackageConfig,
            pkgFile: File,
            fromCache: Boolean,
            url: String?,
            elapsed: Long
        ) {
            AppBrandLogger.i(
                "MiniAppStreamLoaderServiceImpl",
                "onSuccess",
                fromCache,
                pkgFile.absolutePath,
                url,
                elapsed
            )

            val appInfo = context.appInfo
            context.getService(
                PreloadEventService::class.java
            ).logEvent(
                "request_ttpkg_end",
                PreloadEventService.EventParamsBuilder().put("name", packageConfig.root).build()
            )

            //清理launch_cache
            val context = appContext.applicationContext
            // The !! throws if the app id is null. From this point on, context means the Android
            // application context declared just above, which is why the rule-manager call further
            // down names the outer service's context explicitly.
            val appId = appInfo.getAppId()!!
            val launchTime = appInfo.getLaunchTime()
            LaunchCache.factory.run {
                getCacheAppIdDir(context, appId).apply {
                    // When tryLock returns null, cleanup is skipped for this load instead of
                    // waiting for the lock.
                    val cacheLock = tryLock()
                    if (cacheLock != null) {
                        try {
                            // Clears only version dirs that were updated before this launch and
                            // have a normal, async or silence request type. With launchTime 1000,
                            // a normal dir updated at 900 is cleared; one updated at 1000, or one
                            // of any other type, is kept.
                            listCacheVersionDirs().filter { it.updateTime < launchTime }.filter {
                                (it.requestType == InitRequestType.normal ||
                                        it.requestType == InitRequestType.async ||
                                        it.requestType == InitRequestType.silence)
                            }.forEach { it.clear() }
                        } finally {
                            // The unlock sits in finally, so a clear that throws still releases
                            // the cache lock.
                            cacheLock.unlock()
                        }
                    }

                }
            }

            // Cached loads have no timing entry and are not reported as downloads.
            if (!fromCache) {
                val millis = System.currentTimeMillis()

                // The lookup can find nothing if no network onStart was seen for this root, which
                // is why stop is called with a safe call.
                val performTiming = perfTimings[packageConfig.root]
                performTiming?.stop(millis)
                PkgDownloadReporter.reportSuccess(
                    appInfo,
                    packageConfig,
                    triggerType,
                    url,
                    elapsed,
                    -2,
                    -2
                )
            }
            // The caller hears of success before the preload rules disable this root; the async
            // update manager is notified last.
            listener.onSuccess(packageConfig, pkgFile, fromCache, url, elapsed)

            // 分包rule拉取加载触发
            this@MiniAppStreamLoaderServiceImpl.context.getService(
                AbsPreloadRuleManager::class.java
            ).onRootDisabled(packageConfig.root)
            //分包预下载--分包加载成功触发
            AppbrandApplicationImpl.getInstance().getService(
                AsyncUpdateManager::class.java
            ).notifyPkgLoadSuccess(packageConfig, pkgFile)
        }

        /**
         * For network loads, logs the request start with both wall-clock and elapsed-realtime
         * stamps and sends mp_download_start. For every load, logs the header-parse start with
         * pkg_type 2 for cache and 0 for network, forwards to the caller and enables the root in
         * the rule manager.
         */
        override fun onStart(packageConfig: AppConfig.PackageConfig, fromCache: Boolean, pkgFile: File, url: String?) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onStart", fromCache, pkgFile.absolutePath, url)
            val preloadEventService =
                context.getService(PreloadEventService::class.java)
            if (!fromCache) {
                preloadEventService.logEventWithTime(
                    "request_ttpkg_begin",
                    System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(),
                    PreloadEventService.EventParamsBuilder()
                        .put("name", packageConfig.root)
                        .put("request_type", 0)
                        .put("url", url)
                        .put("pkg_compress_type", 1).build()
                )
                // The app info is attached to the start event only when it is an AppInfoEntity.
                val appInfo = context.appInfo
                (if (appInfo is AppInfoEntity) {
                    EventBuilder2("mp_download_start", appInfo)
                } else {
                    EventBuilder2("mp_download_start")
                })
                    .put("request_type", triggerType.requestType)
                    .put("pkg_name", packageConfig.root)
                    .put("subpkg_trigger", triggerType).send()
            }
            preloadEventService.logEvent(
                "parse_ttpkg_header_begin",
                PreloadEventService.EventParamsBuilder()
                    .put("root", packageConfig.root)
                    .put("pkg_type", if (fromCache) 2 else 0)
                    .put(
                        "meta_type",
                        context.appInfo.getStatus()
                    ).build()
            )
            listener.onStart(packageConfig, fromCache, pkgFile, url)
            // 分包rule拉取加载触发
            context.getService(
                AbsPreloadRuleManager::class.java
            ).onRootEnabled(packageConfig.root)
            // The timestamp is taken after the caller's onStart and the rule-manager call return,
            // so time spent there is not counted in downloadPackage.
            if (!fromCache) {
                val millis = System.currentTimeMillis()
                val performTiming = AppbrandApplicationImpl.getInstance().getService(
                    PerformanceService::class.java
                ).createPerformanceTimingObj("downloadPackage", millis, packageConfig.root)
                // A later network onStart for the same root overwrites this entry.
                perfTimings[packageConfig.root] = performTiming
            }

        }

        /**
         * packageConfig may be null here. The report, the monitor and the caller receive it as it
         * is; only the timing stop and the rule-manager update need a root, so they are skipped
         * when it is null.
         */
        override fun onFailed(
            packageConfig: AppConfig.PackageConfig?,
            fromCache: Boolean,
            url: String?,
            errCode: Message2,
            errMsg: String
        ) {
            AppBrandLogger.w("MiniAppStreamLoaderServiceImpl", errCode.code, errCode.desc, errMsg)
            val appInfo = context.appInfo
            if (!fromCache) {
                PkgDownloadReporter.reportFailure(
                    appInfo,
                    packageConfig,
                    triggerType,
                    url,
                    -1,
                    errMsg,
                    -2,
                    -2
                )
            }
            val monitorCode = errCode.monitorCode
            try {
                val jsonObject = JSONObject()
                jsonObject.put("errMsg", errMsg)
                jsonObject.put("appInfo", appInfo.toString())
                val requestType = triggerType.requestType
                // The event is mp_preload_error only when the request type is non-null and its
                // ordinal is 2; otherwise it is mp_start_error. A JSONException while building the
                // payload skips only the monitor report, and the caller is still notified.
                MpMonitor.report(
                    appInfo,
                    if (requestType == null || requestType.ordinal != 2) "mp_start_error" else "mp_preload_error",
                    monitorCode,
                    jsonObject
                )
            } catch (e: JSONException) {
                AppBrandLogger.e("PkgDownloadHelper", "uploadDownloadInstallFailMpMonitor", e)
            }
            listener.onFailed(
                packageConfig,
                fromCache,
                url,
                errCode,
                errMsg
            )
            if (packageConfig != null) {
                if (!fromCache) {
                    val performTiming = perfTimings[packageConfig.root]
                    performTiming?.stop(System.currentTimeMillis())
                }
                // 分包rule拉取加载触发
                context.getService(
                    AbsPreloadRuleManager::class.java
                ).onRootDisabled(packageConfig.root)
            }
        }

        /**
         * The caller hears of the header before the parse-end event is logged.
         */
        override fun onHeaderLoaded(packageConfig: AppConfig.PackageConfig, headerInfo: Header) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onHeaderLoaded")
            listener.onHeaderLoaded(packageConfig, headerInfo)
            context.getService(
                PreloadEventService::class.java
            ).logEvent(
                "parse_ttpkg_header_end",
                PreloadEventService.EventParamsBuilder().put("name", packageConfig.root).build()
            )
        }

        /**
         * Progress is passed straight through, with no logging or timing.
         */
        override fun onProgress(packageConfig: AppConfig.PackageConfig, index: Int, loaded: Long, total: Long) {
            listener.onProgress(packageConfig, index, loaded, total)
        }

        /**
         * Treats a retry as the end of one attempt. It logs the request end, stops the root's
         * timing and reports a failure against the failed url, then hands nextUrl to the caller.
         * There is no fromCache check here, so a retry is always reported.
         */
        override fun onRetry(
            packageConfig: AppConfig.PackageConfig,
            errorCode: Message2,
            errorStr: String,
            url: String?,
            nextUrl: String
        ) {
            AppBrandLogger.i("MiniAppStreamLoaderServiceImpl", "onRetry", errorCode.code, errorStr, url)

            //上报下载耗时，用于其余耗时观察
            val appInfo = context.appInfo
            context.getService(
                PreloadEventService::class.java
            ).logEvent(
                "request_ttpkg_end",
                PreloadEventService.EventParamsBuilder().put("name", packageConfig.root).build()
            )

            val performTiming = perfTimings[packageConfig.root]
            performTiming?.stop(System.currentTimeMillis())

            PkgDownloadReporter.reportFailure(
                appInfo,
                packageConfig,
                triggerType,
                url,
                -1,
                errorStr,
                -2,
                -2
            )
            listener.onRetry(
                packageConfig,
                errorCode,
                errorStr,
                url,
                nextUrl
            )
        }
    }

}
