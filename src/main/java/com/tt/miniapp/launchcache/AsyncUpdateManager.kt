/*
 * Updates a running mini app's metadata and package in the background, driven by a state machine
 * whose transitions all run on one background handler. updateAsyncAppInfo asks
 * LaunchCacheMetaUpdater for fresh metadata, and ManagerUpdateCallback posts the outcome back to
 * the handle methods. The package download starts only once metadata has succeeded and
 * updateAsyncPkg has been called, in either order. Results reach the UpdateCallback, and
 * notifyPkgLoadSuccess copies a freshly loaded package into the cache directory of the newer
 * version.
 */
package com.tt.miniapp.launchcache

import android.os.Handler
import android.text.TextUtils
import com.bytedance.bdp.AppConfig
import com.bytedance.bdp.EventBuilder2
import com.bytedance.bdp.EventHelper
import com.bytedance.bdp.HandlerThreadUtil
import com.bytedance.bdp.Header
import com.bytedance.bdp.InitRequestType
import com.bytedance.bdp.LaunchCache
import com.bytedance.bdp.Message2
import com.bytedance.bdp.StreamDownloadInstallListener
import com.bytedance.bdp.ThreadPools
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.ServiceBase
import com.tt.miniapp.launchcache.meta.LaunchCacheMetaUpdater
import com.tt.miniapp.launchcache.pkg.AsyncPkgRequester
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.entity.AppInfoEntity
import java.io.File

/**
 * 异步缓存更新管理类
 */
class AsyncUpdateManager(appbrandApplication: AppbrandApplicationImpl) : ServiceBase(appbrandApplication) {
    /** 回调：更新结果 */
    private var updateCallback: UpdateCallback? = null
    /** 更新元信息的来源信息 */
    private lateinit var updateOriginInfo: UpdateOriginInfo
    /** 更新后的元信息 */
    private var updateAppInfo: AppInfoEntity? = null
    /** 是否标记更新包完整包 */
    private var markUpdatePkg: Boolean = false
    /** 状态机 */
    private var state = STATE_INIT
    /**
     * Background looper that serializes state transitions, so state, updateAppInfo and
     * markUpdatePkg change only on this thread when driven through the posted paths.
     */
    internal val handler: Handler

    init {
        handler = Handler(HandlerThreadUtil.getBackgroundHandlerThread().looper)
    }

    /**
     * 设置更新结果回调
     */
    fun setUpdateCallback(callback: UpdateCallback?) {
        this.updateCallback = callback
    }

    /**
     * 设置更新元信息
     */
    fun setUpdateAppInfo(appInfo: AppInfoEntity?) {
        this.updateAppInfo = appInfo
    }

    /**
     * 获取更新结果回调
     */
    fun getUpdateCallback(): UpdateCallback? {
        return this.updateCallback
    }

    /**
     * 获取更新后元信息
     */
    fun getUpdateAppInfo(): AppInfoEntity? {
        return this.updateAppInfo
    }

    /**
     * 异步更新应用元信息
     */
    fun updateAsyncAppInfo() {
        AppBrandLogger.i(TAG, "updateAsyncAppInfo")
        handler.post {
            // A request starts only from the initial state or after a failed or invalid result, so
            // calls made while a request is running or after it succeeded are ignored.
            if (state == STATE_INIT || state == STATE_META_FAILED || state == STATE_META_INVALID) {
                state = STATE_META_REQUESTING
                AppBrandLogger.i(TAG, "handleUpdateAppInfo")
                val oldAppInfo = mApp.appInfo
                // The launch context of the current app info is captured before the request,
                // because the success path copies these values onto the new info and compares
                // versions against them.
                updateOriginInfo = UpdateOriginInfo(oldAppInfo.launchFrom,
                        oldAppInfo.scene, oldAppInfo.subScene, oldAppInfo.version, oldAppInfo.versionCode, oldAppInfo.startPage)
                val updater = LaunchCacheMetaUpdater(mApp, mApp.miniAppContext.applicationContext)
                // The request runs on the long IO pool, and ManagerUpdateCallback posts its result
                // back onto handler.
                updater.requestAppInfo(oldAppInfo, ThreadPools.longIO(), ManagerUpdateCallback(this))
            }
        }
    }

    /**
     * If the package step cannot start yet, usually because updateAsyncPkg has not been called, it
     * is tried once more 6000 ms later; after that, only a later updateAsyncPkg call starts it.
     */
    internal fun handleUpdateAppSuccess(appInfo: AppInfoEntity) {
        // Results that arrive after the state has moved on, such as duplicates or late answers,
        // are dropped.
        if (state != STATE_META_REQUESTING) return// 状态已变更不处理
        state = STATE_META_SUCCESS
        AppBrandLogger.i(TAG, "handleUpdateAppSuccess")
        updateAppInfo = appInfo
        // An empty server version falls back to the original one, so the report below then counts
        // it as the same version.
        if (TextUtils.isEmpty(appInfo.version)) {
            appInfo.version = updateOriginInfo.getAppVersion()
        }
        // The new info keeps the original launch source and scenes instead of whatever the server
        // returned.
        appInfo.launchFrom = updateOriginInfo.getLaunchFrom()
        appInfo.scene = updateOriginInfo.getScene()
        appInfo.subScene = updateOriginInfo.getSubScene()

        //统计：异步请求appinfo成功
        EventHelper.reportAsyncAppInfoUpdate(TextUtils.equals(updateOriginInfo.getAppVersion(), appInfo.version)
            , updateOriginInfo.getAppVersion(), updateOriginInfo.getVersionCode())

        // 回调应用信息已更新成功
        val oldAppInfo = mApp.appInfo
        // mApp.appInfo is passed as the old info, so the callback sees both the running info and
        // the updated one.
        if (null != updateCallback) {
            updateCallback?.onAppUpdateSuccess(oldAppInfo, appInfo)
        }

        // 检查更新包
        if (!checkAndAsyncUpdatePkg()) {
            // 更新包未开始，做延时重试
            handler.postDelayed({ checkAndAsyncUpdatePkg() }, 6000)
        }
    }

    internal fun handleUpdateAppInvalid(errorCode: Int) {
        // Once the state leaves META_REQUESTING, a later result for the same request is ignored.
        if (state != STATE_META_REQUESTING) return// 状态已变更不处理
        state = STATE_META_INVALID
        AppBrandLogger.e(TAG, "asyncUpdateAppInvalid", errorCode)

        // 回调应用已不可用
        if (null != updateCallback) {
            updateCallback?.onAppInvalid(errorCode)
        }
    }

    internal fun handleUpdateAppFailed(errorCode: Message2, errorMsg: String) {
        if (state != STATE_META_REQUESTING) return// 状态已变更不处理
        state = STATE_META_FAILED
        AppBrandLogger.e(TAG, "handleUpdateAppFailed")

        // 回调应用信息更新失败
        if (null != updateCallback) {
            updateCallback?.onAppUpdateFailed(errorCode, errorMsg)
        }
    }

    /**
     * 异步更新包
     */
    fun updateAsyncPkg() {
        AppBrandLogger.i(TAG, "updateAsyncPkg")
        handler.post {
            // The mark is kept, so if metadata is still pending, the success path starts the
            // download once it arrives.
            markUpdatePkg = true
            checkAndAsyncUpdatePkg()
        }
    }

    /**
     * 如果更新包请求应该被发出，发起下一步更新包请求
     */
    private fun checkAndAsyncUpdatePkg(): Boolean {
        // Returns false when metadata has not succeeded or no package update was requested, so the
        // caller may retry. Returns true once the package step is settled or begun: failed for
        // null info, skipped when the version is not newer, or downloading.
        AppBrandLogger.i(TAG, "checkAndAsyncUpdatePkg")
        if (state != STATE_META_SUCCESS) {
            return false
        }
        if (!markUpdatePkg) {
            return false
        }
        // The state switches before the remaining checks, so a second call, such as the delayed
        // retry, stops at the state check and returns false.
        state = STATE_PKG_REQUESTING
        AppBrandLogger.i(TAG, "startUpdatePkg", updateAppInfo?.versionCode, updateOriginInfo.getVersionCode())
        // With no updated info, the package step ends as failed without notifying the callback.
        if (updateAppInfo == null) {
            // 应用信息为空
            state = STATE_PKG_FAILED
            return true
        }
        if (updateAppInfo!!.getMicroSchemaEntity() == null) {
            // A missing schema entity is created so that the original start page can be set on it.
            updateAppInfo!!.setMicroSchemaEntity(MicroSchemaEntity.Builder().build())
        }
        if (updateAppInfo!!.getMicroSchemaEntity() != null) {
            updateAppInfo!!.getMicroSchemaEntity()?.setStartPage(updateOriginInfo.getStartPage())
        }
        // Example: a new versionCode of 5 against an original of 5 ends as PKG_SUCCESS with no
        // download and no onPkgUpdateSuccess callback; only 6 or higher downloads.
        if (updateAppInfo!!.versionCode <= updateOriginInfo.getVersionCode()) {
            // 版本没有更新不下载包
            state = STATE_PKG_SUCCESS
            return true
        }
        val requester = AsyncPkgRequester(mApp, mApp.miniAppContext.applicationContext, updateAppInfo!!, object : StreamDownloadInstallListener {
            override fun onFail(errCode: Message2, errMsg: String) {
                // Download results are posted back onto handler so the state change happens on the
                // same thread, and the guard ignores results after the state has moved on.
                handler.post {
                    if (state != STATE_PKG_REQUESTING) return@post// 状态已变更不处理
                    state = STATE_PKG_FAILED
                    AppBrandLogger.i(TAG, "asyncUpdatePkgFailed")
                    // 回调更新包失败
                    if (null != updateCallback) {
                        updateCallback?.onPkgUpdateFailed(errCode, errMsg)
                    }
                }
            }

            // A stop leaves the state at PKG_REQUESTING, so neither package callback fires and
            // later checks keep returning false.
            override fun onStop(closedReason: Int) {
            }

            override fun onInstallSuccess(numerator: Int, denominator: Int) {
                handler.post {
                    if (state != STATE_PKG_REQUESTING) return@post// 状态已变更不处理
                    state = STATE_PKG_SUCCESS
                    AppBrandLogger.i(TAG, "asyncUpdatePkgSuccess")
                    // 回调更新包成功
                    if (null != updateCallback) {
                        updateCallback?.onPkgUpdateSuccess()
                    }
                    //统计 ：mp_notify
                    EventBuilder2("mp_notify").put("mp_latest_version", updateAppInfo?.version)
                            .put("mp_current_version", updateOriginInfo.getAppVersion()).send()
                }
            }

            override fun onHeaderInfo(packageConfig: AppConfig.PackageConfig, headerInfo: Header) {
            }

            fun onStart() {
            }
        })
        requester.startRequest(ThreadPools.longIO())
        return true
    }

    /**
     * 通知刚加载的包
     */
    fun notifyPkgLoadSuccess(packageConfig: AppConfig.PackageConfig, pkgFile: File) {
        // Runs only when the updated version is newer than the running app info and the update
        // carries package configs. The loaded file is copied into the async version directory of
        // the updated version, named by the package md5, unless that file already exists.
        if (updateAppInfo != null && mApp.appInfo
                .versionCode < updateAppInfo!!.versionCode && updateAppInfo!!.getAppInfo()?.packageConfigs != null) {
            val md5 = packageConfig.md5
            val cacheRootDiskDir = LaunchCache
                .getCacheDir(AppbrandContext.getInst().applicationContext, updateAppInfo!!.appId)
            val pkgDiskCacheFile = cacheRootDiskDir
                .getVersionDir(updateAppInfo!!.versionCode, InitRequestType.async)
                .getPkgFile(md5)
            if (!pkgDiskCacheFile.exists() && pkgFile.exists()) {
                // When the cache lock cannot be acquired the copy is skipped. A failing copy is
                // only logged, and the lock is released in finally either way.
                val cacheLock = cacheRootDiskDir.acquireLock()
                if (cacheLock != null) {
                    try {
                        AppBrandLogger.i(TAG, "copy pkg, from", pkgFile.absoluteFile,
                            "to", pkgDiskCacheFile.absoluteFile)
                        FileUtil.copyFile(pkgFile, pkgDiskCacheFile, false)
                    } catch (e: Exception) {
                        BdpLog.error(TAG, e)
                    } finally {
                        cacheLock.unlock()
                    }
                }
            }
        }
    }

    /**
     * 回调接口
     */
    interface UpdateCallback {
        // 应用元信息更新成功
        fun onAppUpdateSuccess(oldAppInfo: AppInfoEntity, newAppInfo: AppInfoEntity)

        // 应用元信息更新失败
        fun onAppUpdateFailed(errorCode: Message2, errorMsg: String)

        // 应用元信息更新判断应用当前已不可用
        fun onAppInvalid(errorCode: Int)

        // 更新包成功
        fun onPkgUpdateSuccess()

        // 更新包失败
        fun onPkgUpdateFailed(errorCode: Message2, errorMsg: String)
    }

    /**
     * 原始更新信息，防止被app的元信息覆盖
     */
    private data class UpdateOriginInfo(
        private val launchFrom: String?,
        private val scene: String?,
        private val subScene: String?,
        private val appVersion: String,
        private val versionCode: Long,
        private val startPage: String?
    ) {
        fun getLaunchFrom(): String? {
            return launchFrom
        }

        fun getScene(): String? {
            return scene
        }

        fun getSubScene(): String? {
            return subScene
        }

        fun getAppVersion(): String {
            return appVersion
        }

        fun getVersionCode(): Long {
            return versionCode
        }

        fun getStartPage(): String? {
            return startPage
        }

    }

    companion object {
        private const val TAG = "AsyncUpdateManager"
        internal const val STATE_INIT = 1
        // 获取元信息中
        internal const val STATE_META_REQUESTING = 2
        internal const val STATE_META_FAILED = 3
        internal const val STATE_META_SUCCESS = 4
        // 获取包中
        internal const val STATE_PKG_REQUESTING = 5
        internal const val STATE_PKG_FAILED = 6
        internal const val STATE_PKG_SUCCESS = 7
        internal const val STATE_META_INVALID = 6
    }
}
