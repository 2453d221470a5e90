/*
 * Package requester for the preload trigger. createRequests either builds one request per package
 * config when a cached config switch is on, or defers to the base selection. Successful downloads
 * are also registered with the package cache after the base reporting runs.
 */
package com.tt.miniapp.launchcache.pkg

import android.content.Context
import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.ConfigKey
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.PkgRequestContext
import com.bytedance.bdp.StreamDownloadInstallListener
import com.bytedance.bdp.TriggerType
import com.tt.miniapp.manager.PackageCacheManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext

class PreloadPkgRequester(
    context: Context,
    appInfo: AppRuntimeBase,
    installListener: StreamDownloadInstallListener,
) : BasePkgRequester(context, appInfo, TriggerType.preload, installListener) {

    override fun createRequests(appInfo: AppRuntimeBase): List<PkgRequestContext> {
        // With no app info or package list there is nothing to download, and the method returns an
        // empty list before the switch is read.
        val packageConfigs = appInfo.getAppInfo()?.packageConfigs ?: return emptyList()
        // one request per package when the preload-all switch is on
        if (getPreloadAllEnabled().value) {
            AppBrandLogger.log("PreloadPkgRequester", "preload all pkgs")
            // Every request shares the runtime's path and launch time. getPath() must not be null
            // here, or this line throws.
            return packageConfigs.map { PkgRequestContext(appInfo.getPath()!!, appInfo.getLaunchTime(), it) }
        }

        return super.createRequests(appInfo)
    }

    companion object {
        /**
         * lazy caches the first result, so later changes to the setting are not seen by this
         * class.
         */
        private val preloadAllEnabled = lazy(PreloadAllSupplier)
        private fun getPreloadAllEnabled() = preloadAllEnabled
        private object PreloadAllSupplier : () -> Boolean {
            override fun invoke(): Boolean {
                val appbrandContext = AppbrandContext.getInst()
                val preloadAllEnabled = ConfigSettings.getBoolean(appbrandContext.applicationContext, false, ConfigKey.BDP_TTPKG_CONFIG, ConfigKey.TtPkgConfig.SUBPKG_PRELOAD_ALL)

                return preloadAllEnabled
            }
        }
    }

    override fun onDownloadSuccess(requestContext: PkgRequestContext) {
        super.onDownloadSuccess(requestContext)

        // This runs after super, so the success event is sent before the cache registration.
        PackageCacheManager.onPackageDownloaded(context, requestContext.path, requestContext.launchTime)
    }
}
