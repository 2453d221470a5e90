/*
 * Package requester for the silence trigger, shaped like the preload requester. createRequests may
 * request every package config when a cached switch is on and otherwise defers to the base.
 * Successful downloads are registered with the package cache after the base reporting runs.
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

class SilencePkgRequester(
    context: Context,
    appInfo: AppRuntimeBase,
    installListener: StreamDownloadInstallListener,
) : BasePkgRequester(context, appInfo, TriggerType.silence, installListener) {

    override fun createRequests(appInfo: AppRuntimeBase): List<PkgRequestContext> {
        // The method returns no requests when the runtime has no app info or package list, and it
        // does not read the switch in that case.
        val packageConfigs = appInfo.getAppInfo()?.packageConfigs ?: return emptyList()
        // one request per package when the switch is on
        if (getSilenceAllEnabled().value) {
            AppBrandLogger.log("SilencePkgRequester", "silence download all pkgs")
            // Each request uses the runtime's launch time and its path, which must not be null.
            return packageConfigs.map { PkgRequestContext(appInfo.getPath()!!, appInfo.getLaunchTime(), it) }
        }

        return super.createRequests(appInfo)
    }

    companion object {
        /**
         * The switch is read on first use and then cached for the class, so every later silence
         * requester sees the same value.
         */
        private val silenceAllEnabled = lazy(SilenceAllSupplier)
        private fun getSilenceAllEnabled() = silenceAllEnabled
        // reads the same preload-all switch as the preload requester
        private object SilenceAllSupplier : () -> Boolean {
            override fun invoke(): Boolean {
                val appbrandContext = AppbrandContext.getInst()
                val preloadAllEnabled = ConfigSettings.getBoolean(appbrandContext.applicationContext, false, ConfigKey.BDP_TTPKG_CONFIG, ConfigKey.TtPkgConfig.SUBPKG_PRELOAD_ALL)

                return preloadAllEnabled
            }
        }
    }

    override fun onDownloadSuccess(requestContext: PkgRequestContext) {
        super.onDownloadSuccess(requestContext)

        // This runs after super, so the success event is sent before the cache hears of the path
        // and launch time.
        PackageCacheManager.onPackageDownloaded(context, requestContext.path, requestContext.launchTime)
    }
}
