/*
 * Preloads subpackages that a page's preload rule lists. A page change resolves each listed entry
 * to subpackage roots and pushes them to the front of a pending queue, and at most one queued root
 * is then dispatched to ResourceHandler per call. Dispatch waits while two or more roots are
 * active, and the active count changes through onRootEnabled and onRootDisabled. pendingPackages
 * is the single lock for both the queue and activeRoots, and dispatch happens outside it.
 */
package com.tt.miniapp.launchschedule

import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.Header
import com.bytedance.bdp.LoadListener
import com.bytedance.bdp.Message2
import com.bytedance.bdp.ResourceHandler
import com.bytedance.bdp.TriggerType
import com.bytedance.bdp.appbase.meta.impl.meta.PackageMetaUtil
import com.tt.miniapp.AppConfig
import com.tt.miniapp.manager.NetworkUtil
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.ArrayList
import java.util.LinkedList

class PreloadRuleManager(context: AbstractProvider) : AbsPreloadRuleManager(context) {

    /**
     * 待预加载的包
     */
    private val pendingPackages = LinkedList<String>()

    /**
     * 已开启的前置分包
     */
    private val activeRoots = HashSet<String>()

    /**
     * 同时预加载的最大数
     */
    private val maxConcurrent = 2

    private val callback = PreloadCallback()

    /**
     * Matches by subpackage name first across all entries, then by root with a trailing slash
     * added. For example, "sub" with no name match becomes "sub/" and matches root "sub/". An
     * empty path or no match yields null, and "__APP__" is returned unchanged.
     */
    private fun matchRoot(tmaConfig: AppConfig, path: String): String? {
        AppBrandLogger.debug("PreloadRuleManager", "matchRootRaw", path)
        if (path.isEmpty()) {
            return null
        }
        if (path == "__APP__") {
            return "__APP__"
        }
        val mapping = tmaConfig.subPackages
        if (mapping != null) {
            for (i in mapping) {
                if (path == i.name) return i.root
            }
            val slashPath = if (path.endsWith("/")) path else "$path/"
            for (i in mapping) {
                if (slashPath == i.root) return i.root
            }
        }
        return null
    }

    private fun startNextPreload() {
        // 开始下一个预加载包
        val resourceHandler = context.getService(ResourceHandler::class.java)
        // With no current package nothing is polled, so queued roots stay for a later call.
        val currentPackage = resourceHandler.getCurrentPackage() ?: return
        var next: String? = null
        synchronized(pendingPackages) {
            // Once activeRoots reaches maxConcurrent, nothing is polled until onRootDisabled
            // shrinks the set.
            if (activeRoots.size < maxConcurrent) {
                do {
                    next = pendingPackages.pollFirst()
                } while (next != null && currentPackage.isRootReady(next!!))
            }
        }
        // Only one root is dispatched per call. PreloadCallback never calls back into this method,
        // so the next dispatch waits for another page change or root enable or disable.
        if (next != null) {
            AppBrandLogger.info("PreloadRuleManager", "cp_preload_start_decode", next)
            resourceHandler.dispatch(next!!, TriggerType.cp_preload, callback)
        }
    }

    override fun onPageChanged(appConfig: AppConfig, currentPage: String) {
        val pages = appConfig.preloadRule
        if (pages != null) {
            val pathMappingBean = pages[currentPage]
            if (pathMappingBean != null) {
                val pathMapping = pathMappingBean.packages
                if (pathMapping != null) {
                    val pathConfig = context.appInfo.getAppInfo()
                    if (pathConfig != null) {
                        val packageConfigs = pathConfig.packageConfigs
                        if (packageConfigs != null) {
                            // On a non-Wi-Fi network a wifiOnly rule returns before anything is
                            // queued, and the rule is not remembered for later.
                            if (pathMappingBean.wifiOnly) {
                                val type = NetworkUtil.getNetworkType(appContext)
                                if (type != NetworkUtil.NetworkType.WIFI) {
                                    AppBrandLogger.info("PreloadRuleManager", "cp_preload_block, not wifi", currentPage)
                                    return
                                }
                            }
                            val newRoots = ArrayList<String>()
                            // 匹配对应的分包
                            for (packageItem in pathMapping) {
                                val newRoot = matchRoot(appConfig, packageItem)
                                if (newRoot != null) {
                                    // One matched root can expand to several package configs, and
                                    // each config's root is queued.
                                    PackageMetaUtil.findPackageConfigs(packageConfigs, newRoot).forEach {
                                        newRoots.add(it.root)
                                    }
                                }
                            }
                            // 添加到队首
                            synchronized(pendingPackages) {
                                // Walking backwards with addFirst keeps the new roots in listed
                                // order ahead of older ones. Queue [X] plus new roots [A,B] adds B
                                // and then A, giving [A,B,X].
                                for (i in newRoots.indices.reversed()) {
                                    AppBrandLogger.info("PreloadRuleManager", "cp_preload_add", newRoots[i])
                                    pendingPackages.addFirst(newRoots[i])
                                }
                            }

                            // 开始下一个预加载包
                            startNextPreload()
                        }
                    }
                }
            }
        }
    }

    /**
     * The root counts toward the limit even if it was never queued here.
     */
    override fun onRootEnabled(root: String) {
        synchronized(pendingPackages) {
            activeRoots.add(root)
        }
        startNextPreload()
    }

    override fun onRootDisabled(root: String) {
        synchronized(pendingPackages) {
            activeRoots.remove(root)
        }
        startNextPreload()
    }

    /**
     * Only failures are acted on, and only by logging; success, progress and retry are ignored.
     */
    class PreloadCallback : LoadListener {
        override fun onHeaderLoaded(packageConfig: com.bytedance.bdp.AppConfig.PackageConfig, headerInfo: Header) {

        }

        override fun onSuccess(
            packageConfig: com.bytedance.bdp.AppConfig.PackageConfig,
            pkgFile: File,
            cancelled: Boolean,
            extra: String?,
            speed: Long
        ) {

        }

        override fun onStart(packageConfig: com.bytedance.bdp.AppConfig.PackageConfig, flag: Boolean, pkgFile: File, extra: String?) {

        }

        override fun onFailed(
            packageConfig: com.bytedance.bdp.AppConfig.PackageConfig?,
            flag: Boolean,
            extra: String?,
            errCode: Message2,
            errMsg: String
        ) {
            AppBrandLogger.error("PreloadRuleManager", "preload error: $packageConfig, $flag, $extra, $errCode, $errMsg")
        }

        override fun onRetry(
            packageConfig: com.bytedance.bdp.AppConfig.PackageConfig,
            errorCode: Message2,
            errorStr: String,
            extra: String?,
            nextUrl: String
        ) {

        }

        override fun onProgress(packageConfig: com.bytedance.bdp.AppConfig.PackageConfig, speed: Int, download: Long, total: Long) {
        }
    }

}
