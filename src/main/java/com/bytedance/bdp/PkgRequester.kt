/*
 * startRequest hands requestAll to the scheduler, which decides where the fetching runs.
 * requestAll builds the list through createRequests and fetches each package through
 * onRequestSync; both can be overridden, and the download hooks let subclasses watch each attempt.
 * Packages are stored in a version directory of the launch cache under their md5, and a single
 * lazily created OkHttpClient is shared by every instance.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.SystemClock
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Fetches an app's packages for a trigger (async update, preload, silence) into the app's launch
 * cache, one after another, trying each package's urls in turn. The listener hears the install
 * result once all are there, or the first failure. By default only the main package is fetched.
 */
open class PkgRequester(
    protected val context: Context,
    private val appInfo: AppRuntimeBase,
    private val triggerType: TriggerType,
    private val installListener: StreamDownloadInstallListener,
) {

    fun startRequest(scheduler: Scheduler) {
        scheduler.execute(Runnable { requestAll() })
    }

    protected open fun createRequests(appInfo: AppRuntimeBase): List<PkgRequestContext> {
        // No app info or no package configs means no requests, and requestAll then reports
        // onInstallSuccess(0, 0).
        val packageConfigs = appInfo.getAppInfo()?.packageConfigs ?: return emptyList()
        return packageConfigs.filter { it.isAppRoot }.map { PkgRequestContext(appInfo.getPath() ?: "", appInfo.getLaunchTime(), it) }
    }

    private fun requestAll() {
        val requests = createRequests(appInfo)
        // Fetches strictly in order, and the listener hears only once: the first failed package
        // stops the loop with onFail, and later packages are never tried.
        for (request in requests) {
            onRequestSync(request)
            if (!request.succeeded) {
                installListener.onFail(Message2.LoadErrorCode.UNKNOWN, request.errorMessage)
                return
            }
        }
        // Both counts are the number of requests, so one main package gives (1, 1).
        installListener.onInstallSuccess(requests.size, requests.size)
    }

    /** Fetches one package on the calling thread. */
    protected open fun onRequestSync(requestContext: PkgRequestContext) {
        // the version directory of the trigger's request type: the app's version code, as for an
        // update downloaded in advance, or else the launch time
        val version = (appInfo as? AppInfoEntity)?.versionCode ?: appInfo.getLaunchTime()
        // The app id must be set, or the !! throws. A package is identified by its md5 within the
        // version directory.
        val target = LaunchCache.getCacheDir(context, appInfo.getAppId()!!).getVersionDir(version, triggerType.requestType)
            .getPkgFile(requestContext.packageConfig.md5)
        // An existing file counts as done, since download only moves a fully copied temp file into
        // place. No hooks run, duration stays 0, and fromCache makes shouldReport false.
        if (target.exists()) {
            requestContext.fromCache = true
            requestContext.succeeded = true
            return
        }
        onDownloadStart(requestContext)
        val start = SystemClock.elapsedRealtime()
        target.parentFile?.mkdirs()
        // Tries the urls in listed order until one succeeds; url keeps the last one tried, whether
        // it worked or not.
        for (url in requestContext.packageConfig.path) {
            requestContext.url = url
            try {
                download(url, target)
                requestContext.duration = SystemClock.elapsedRealtime() - start
                requestContext.succeeded = true
                onDownloadSuccess(requestContext)
                return
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, triggerType, url, e)
                // Each failure overwrites the message, so only the last url's error survives: a
                // 404 followed by a timeout leaves the timeout.
                requestContext.errorMessage = e.toString()
            }
        }
        requestContext.duration = SystemClock.elapsedRealtime() - start
        // The message can still be empty here only when the url list was empty.
        if (requestContext.errorMessage.isEmpty()) {
            requestContext.errorMessage = "no url for ${requestContext.packageConfig.root}"
        }
        onDownloadFailed(requestContext)
    }

    private fun download(url: String, target: File) {
        // Writes to a .tmp sibling and renames it only after the whole body is copied, so the
        // target path appears only with a complete package.
        val temp = File(target.path + ".tmp")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw java.io.IOException("http ${response.code()}")
            }
            val body = response.body() ?: throw java.io.IOException("empty body")
            temp.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        if (!temp.renameTo(target)) {
            temp.delete()
            throw java.io.IOException("can't move package to $target")
        }
    }

    protected open fun onDownloadStart(requestContext: PkgRequestContext) {}

    protected open fun onDownloadSuccess(requestContext: PkgRequestContext) {}

    protected open fun onDownloadFailed(requestContext: PkgRequestContext) {}

    protected open fun onDownloadAborted(requestContext: PkgRequestContext) {}

    companion object {
        private const val TAG = "PkgRequester"
        /**
         * Created on the first download and reused by all requesters.
         */
        private val client by lazy { OkHttpClient() }
    }
}
