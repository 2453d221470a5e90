/*
 * Base class for launch schedulers tied to one app instance: subclasses decide whether to preload
 * and whether launch may proceed, and may hook page entry, show and hide. The default launch step
 * clears the FileApi cache. The three update handlers each take the sandbox runtime from the
 * global app instance and send one named event through the JS bridge's core API runtime:
 * onCheckForUpdate carries a hasUpdate flag, while onUpdateFailed and onUpdateReady carry the
 * EMPTY payload. Any exception in a handler is logged and swallowed, so JS never receives that
 * event.
 */
package com.tt.miniapp.launchschedule

import com.bytedance.bdp.AccelerometerChangeEvent
import com.bytedance.bdp.CheckUpdateResultBuilder
import com.bytedance.bdp.FileApi
import com.bytedance.bdp.AppConfig
import com.bytedance.bdp.SandboxApi
import com.bytedance.bdp.SandboxLazyApi
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity

abstract class AbsLaunchScheduler(protected val mApp: AppbrandApplicationImpl) {
    protected abstract fun shouldPreload(): Boolean
    protected abstract fun canLaunch(): Boolean
    protected open fun onPageEnter(pageUrl: String) {}

    /**
     * executed as app start
     */
    protected open fun onLaunch(appInfo: AppInfoEntity, packageConfigs: Array<AppConfig.PackageConfig>) {
        // An override that does not call super skips this cache clear.
        mApp.appContext.getService(FileApi::class.java).clearCache()
    }

    protected open fun onAppShow() {}
    protected open fun onAppHide() {}

    /**
     * 异步检查版本
     */
    protected open fun handleAsyncUpdateVersion(hasUpdate: Boolean) {
        AppBrandLogger.info("AbsLaunchScheduler", "handleAsyncUpdateVersion")
        try {
            val bdpAppContext = AppbrandApplicationImpl.getInst()
            // A missing SandboxLazyApi service throws here, which the catch below only logs.
            val jsRuntimeManager = (bdpAppContext.appContext.getService(SandboxLazyApi::class.java) as SandboxLazyApi).getSandboxRuntime()
            // If jsBridge is still null, the !! throws NullPointerException, which the catch only
            // logs, so the event is dropped and not retried.
            mApp.jsBridge!!
                .getJSCoreApiRuntime()
                .handleApiInvoke(
                    ApiInvokeInfo.ApiInvokeInfoHelper
                        .create(
                            jsRuntimeManager, "onCheckForUpdate", CheckUpdateResultBuilder.create()
                                .setHasUpdate(hasUpdate)
                                .build()
                        )
                        .build()
                )
        } catch (e: Exception) {
            AppBrandLogger.error("onCheckForUpdate", e)
        }
    }

    /**
     * 异步更新下载失败
     */
    protected open fun handleAsyncUpdateVersionFailed() {
        AppBrandLogger.info("AbsLaunchScheduler", "handleAsyncUpdateVersionFailed")
        try {
            val bdpAppContext = AppbrandApplicationImpl.getInst()
            val jsRuntimeManager = (bdpAppContext.appContext.getService(SandboxLazyApi::class.java) as SandboxLazyApi).getSandboxRuntime()
            mApp.jsBridge!!
                .getJSCoreApiRuntime()
                .handleApiInvoke(ApiInvokeInfo.ApiInvokeInfoHelper.create(jsRuntimeManager, "onUpdateFailed", AccelerometerChangeEvent.EMPTY).build())
        } catch (e: Exception) {
            AppBrandLogger.error("onUpdateVersionFailed", e)
        }
    }

    /**
     * 异步更新下载完成
     */
    protected open fun handleAsyncUpdateVersionReady() {
        AppBrandLogger.info("AbsLaunchScheduler", "handleAsyncUpdateVersionReady")
        try {
            val bdpAppContext = AppbrandApplicationImpl.getInst()
            val jsRuntimeManager = (bdpAppContext.appContext.getService(SandboxLazyApi::class.java) as SandboxLazyApi).getSandboxRuntime()
            // Same path as the failure handler, differing only in the event name sent to JS.
            mApp.jsBridge!!
                .getJSCoreApiRuntime().handleApiInvoke(ApiInvokeInfo.ApiInvokeInfoHelper.create(jsRuntimeManager, "onUpdateReady", AccelerometerChangeEvent.EMPTY)
                    .build())
        } catch (e: Exception) {
            AppBrandLogger.error("onCheckForUpdate", e)
        }
    }
}
