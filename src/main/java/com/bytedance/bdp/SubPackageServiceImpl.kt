/*
 * Loads app subpackages, limiting how many distinct roots load at once. createTask resolves a
 * requested name to a configured package root and wraps it in a numbered task. enqueueTask either
 * starts loading that root right away or queues the task in pendingTasks. Each load reports
 * through a PackageLoadCallback, which notifies the task's listener and then calls loadNextTask to
 * free the root's slot and start the oldest pending task. loadingPackages and pendingTasks are
 * changed only inside blocks synchronized on this instance.
 */
package com.bytedance.bdp

import android.os.SystemClock
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

class SubPackageServiceImpl(context: AbstractProvider) : SubPackageLoader(context) {
    /**
     * Starts at 0 and hands each created task the next id; because it is atomic, concurrent
     * createTask calls never get the same id.
     */
    private val taskIdCounter = AtomicInteger(0)
    private val pendingTasks = LinkedList<SubPackageTask>()
    private var loadingPackages = HashSet<String>()

    override fun createTask(
        name: String,
        callback: SubPackageLoader.SubPackageListener
    ): SubPackageTask? {
        AppBrandLogger.i("SubPackageServiceImpl", "createPkgTask", name)
        val rootPath = matchRootPath(name)
        if (rootPath != null) {
            // The matched root must also appear in the app info's packageConfigs; if either lookup
            // fails, createTask returns null.
            val packageConfig = context.getAppInfo()?.getAppInfo()?.packageConfigs?.firstOrNull { it.root == rootPath }
            if (packageConfig != null) {
                val taskId = taskIdCounter.getAndIncrement()
                return SubPackageTask(name, taskId, packageConfig, callback)
            }
        }
        return null;
    }

    private fun matchRootPath(rootRaw: String): String? {
        AppBrandLogger.d("SubPackageServiceImpl", "matchRootRaw", rootRaw)
        // An empty name never matches.
        if (rootRaw.isEmpty()) return null
        val app = AppbrandApplicationImpl.getInst()
        val subPackages = app.appConfig?.subPackages
        // The first pass matches the subpackage name exactly.
        subPackages?.forEach {
            if (rootRaw == it.name) {
                return it.root
            }
        }
        // The second pass compares against roots and accepts the input with or without a trailing
        // slash, so "pkgA" and "pkgA/" both match a root of "pkgA/".
        val rootPath = if (rootRaw.endsWith("/")) rootRaw else "$rootRaw/"
        subPackages?.forEach {
            if (rootRaw == it.root || rootPath == it.root) {
                return it.root
            }
        }
        return null
    }

    private fun loadNextTask(prevTask: SubPackageTask) {
        AppBrandLogger.i("SubPackageServiceImpl", "loadPkgTask", prevTask.name)

        var newTask: SubPackageTask?
        synchronized(this) {
            // The finished root leaves the set before the next pending root joins it, so the
            // number of loading roots stays the same when a queued task follows.
            loadingPackages.remove(prevTask.packageConfig.root)
            newTask = if (pendingTasks.isNotEmpty()) {
                val first = pendingTasks.pop()
                loadingPackages.add(first.packageConfig.root)
                first
            } else {
                null
            }
        }
        // Loading starts after the synchronized block ends; nothing is loaded when the queue was
        // empty or no current package is returned.
        newTask?.apply {
            (context.getService(ResourceHandler::class.java).getCurrentPackage())?.loadRootAsync(
                packageConfig.root,
                TriggerType.cp_preload,
                PackageLoadCallback(this)
            )
        }
    }

    override fun enqueueTask(newTask: SubPackageTask) {
        AppBrandLogger.i("SubPackageServiceImpl", "loadPkgTask", newTask.name)
        var findNewTask: SubPackageTask? = newTask

        synchronized(this) {
            // With fewer than five roots loading, the task starts now. Otherwise it joins the tail
            // of pendingTasks, and loadNextTask later takes tasks from the head in first-in,
            // first-out order.
            if (loadingPackages.size < 5) {
                loadingPackages.add(newTask.packageConfig.root)
            } else {
                findNewTask = null
                pendingTasks.offer(newTask)
            }
        }
        findNewTask?.apply {
            AppBrandLogger.i("SubPackageServiceImpl", "loadNewPkgTask: ${loadingPackages.size}", packageConfig)
            (context.getService(ResourceHandler::class.java).getCurrentPackage())?.loadRootAsync(
                packageConfig.root,
                TriggerType.cp_preload,
                PackageLoadCallback(this)
            )
        }
    }

    private inner class PackageLoadCallback(private val pkgLoadTask:SubPackageTask) : LoadListener {
        /**
         * Time of the last progress event this task forwarded; the starting value of 0 lets the
         * first event through once elapsed time passes 500 ms.
         */
        private var lastProgressTime = 0L
        override fun onHeaderLoaded(packageConfig: AppConfig.PackageConfig, headerInfo: Header) {}

        override fun onSuccess(
            packageConfig: AppConfig.PackageConfig,
            pkgFile: File,
            fromCache: Boolean,
            md5: String?,
            downloadTime: Long) {
            // Success and failure both end with loadNextTask, which is what frees this root's
            // slot; onStart, onRetry and onHeaderLoaded leave the queue alone.
            pkgLoadTask.listener.onLoadSuccess(pkgLoadTask.taskId)
            loadNextTask(pkgLoadTask)
        }

        override fun onStart(
            packageConfig: AppConfig.PackageConfig,
            fromCache: Boolean,
            pkgFile: File,
            md5: String?
        ) {}

        override fun onFailed(
            packageConfig: AppConfig.PackageConfig?,
            fromCache: Boolean,
            md5: String?,
            errCode: Message2,
            errMsg: String) {
            pkgLoadTask.listener.onLoadFailed(pkgLoadTask.taskId, errMsg)
            loadNextTask(pkgLoadTask)
        }

        override fun onRetry(
            packageConfig: AppConfig.PackageConfig,
            errorCode: Message2,
            errorStr: String,
            md5: String?,
            nextUrl: String) {}

        override fun onProgress(
            packageConfig: AppConfig.PackageConfig,
            codeLen: Int,
            downloadedLen: Long,
            entityLen: Long) {
            // Throttle progress notifications to at most one per 500 ms
            val now = SystemClock.elapsedRealtime()
            // For example, events at 1000, 1200 and 1600 ms forward only the first and third,
            // since 1200 is just 200 ms after 1000 while 1600 is 600 ms after it.
            if (now - lastProgressTime < 500) return
            lastProgressTime = now

            pkgLoadTask.listener.onLoadProgress(pkgLoadTask.taskId, codeLen, downloadedLen, entityLen)
        }
    }
}
