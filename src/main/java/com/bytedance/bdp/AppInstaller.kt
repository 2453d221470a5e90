/*
 * Checks whether an app's Android package is installed and current, and otherwise asks the
 * AbstractJsApi service to install it as a desktop shortcut. InstallQueue runs one request at a
 * time: processNext takes a request, install fetches its package data or reuses a cached request
 * and yields a status, PermissionRetryCallback turns 10 or 11 into a storage permission check and
 * createShortcut, and onInstallResult answers every callback for that app id and starts the next.
 * Once createShortcut sets installing, checkPendingInstall re-reads the package and closes the
 * request through the queue.
 */
package com.bytedance.bdp

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.pluginapp.R
import com.bytedance.bdp.bdpbase.util.UIUtils
import java.util.LinkedList
import java.util.Queue
import org.json.JSONObject

/**
 * Installs run one at a time through InstallQueue; pendingRequest is the one in flight and
 * installing gates checkPendingInstall.
 */
class AppInstaller(private val context: AbstractProvider) {
    /**
     * Set only by createShortcut and cleared by checkPendingInstall; while it is false,
     * checkPendingInstall does nothing.
     */
    private var installing: Boolean = false
    /**
     * The request processNext last started; checkPendingInstall reads it and clears it.
     */
    private var pendingRequest: MicroAppInfo? = null
    /**
     * The last request seen per app id, written by computeInstallStatus; install copies from it
     * instead of calling the network.
     */
    private val requestMap: HashMap<String, MicroAppInfo> = HashMap()
    /**
     * Created on first use under a lock, so concurrent first calls share one queue.
     */
    private val queue: Lazy<InstallQueue> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstallQueue() }

    fun getContext(): AbstractProvider {
        return this.context
    }

    /**
     * Does nothing unless installing is set and a request is in flight; reports success only for
     * status 9, otherwise cancel, then hands the status to the queue.
     */
    fun checkPendingInstall() {
        if (installing && pendingRequest != null) {
            // The status is recomputed from the installed package rather than taken from the
            // shortcut call, so the queue hears the package state at this moment; the call also
            // caches the request in requestMap.
            val status = computeInstallStatus(pendingRequest!!)
            if (status == 9) {
                EventReporter.reportFinish(context, "success", EventReporter.appTypeName(pendingRequest!!.getAppType()))
            } else {
                EventReporter.reportFinish(context, "cancel", EventReporter.appTypeName(pendingRequest!!.getAppType()))
            }
            val finishedRequest = pendingRequest!!
            // Cleared before onInstallResult starts the next request, so a second call with no new
            // request is a no-op.
            pendingRequest = null
            installing = false
            queue.value.onInstallResult(finishedRequest, status)
        }
    }

    fun enqueue(request: MicroAppInfo, callback: IntCallback?) {
        queue.value.enqueueRequest(request, callback)
    }

    /**
     * A cached result for the same app id short-circuits the network call: the cached fields are
     * copied in and the status is recomputed locally.
     */
    fun install(request: MicroAppInfo, callback: IntCallback?) {
        // Example: the first install for app x reaches the network and, through
        // computeInstallStatus, leaves x in requestMap; a later install for x copies those fields
        // and only re-reads the installed version. The callback then runs before install returns.
        val lastRequest = requestMap[request.getAppId()]
        if (lastRequest != null) {
            request.copyFrom(lastRequest)
            callback?.onIndex(computeInstallStatus(request))
            return
        }
        val microAppService = PluginManager.getInstance().getService<AddToDesktopUrlService>(AddToDesktopUrlService::class.java)
        // The desktop-app endpoint is the service's icon url (its getters name other endpoints).
        val desktopAppUrl = microAppService.getIconUrl()
        val url = request.buildUrlWithParams(desktopAppUrl)
        // An empty URL reports 7 without a request.
        if (TextUtils.isEmpty(url)) {
            callback?.onIndex(7)
            return
        }
        AppNetFacade.getAsync(getContext().getAppContext(), url, null, object : ResponseCallback {
            override fun onResponse(response: BdpResponse?) {
                // Any non-success response, parse error or unknown errcode ends in 12; 40001 maps
                // to 13 and 40007 to 1.
                if (response != null && response!!.isSuccessful()) {
                    try {
                        // A missing errcode or data field, or a body that is not JSON, throws and
                        // lands in the catch below as 12.
                        val responseObj = JSONObject(response.getData())
                        when (responseObj.getInt("errcode")) {
                            0 -> {
                                val data = responseObj.getJSONObject("data")
                                // The request's fields are reused: scheme holds the version name,
                                // type holds the version code that computeInstallStatus compares,
                                // and path holds the URL that createShortcut sends as guid and
                                // download_url.
                                request.setScheme(data.getString("version_name"))
                                request.setType(data.getInt("version_code"))
                                request.setPath(data.getString("desktop_app_url"))
                                // Missing version name or download path is treated as a bad
                                // response (12).
                                if (TextUtils.isEmpty(request.getScheme()) || TextUtils.isEmpty(request.getPath())) {
                                    callback?.onIndex(12)
                                    return
                                }
                                // A package id mismatch reports 14 and stops; otherwise the
                                // callback receives the computed install status.
                                if (request.getUrl() != data.getString("application_id")) {
                                    callback?.onIndex(14)
                                    return
                                }
                                callback?.onIndex(checkInstallStatus(this@AppInstaller, request))
                                return
                            }
                            40001 -> callback?.onIndex(13)
                            40007 -> callback?.onIndex(1)
                            else -> callback?.onIndex(12)
                        }
                    } catch (e: Exception) {
                        callback?.onIndex(12)
                    }
                } else {
                    callback?.onIndex(12)
                }
            }
        })
    }

    /**
     * Returns false when there is no current activity or the package lookup throws.
     */
    fun isPackageInstalled(apkRequest: MicroAppInfo): Boolean {
        val activity = context.getCurrentActivity()
        if (activity == null) {
            return false
        }
        try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            return activity.getPackageManager().getPackageInfo(apkRequest.getUrl(), 0) != null
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Status codes: 7 no activity, 10 not installed, 11 installed but older than the requested
     * version code, 9 installed and current. Every call caches the request by app id, which makes
     * later install calls for that id skip the network.
     */
    private fun computeInstallStatus(request: MicroAppInfo): Int {
        val activity = context.getCurrentActivity()
        val status: Int = if (activity == null) {
            7
        } else {
            val packageInfo: PackageInfo? = try {
                // A package that is not installed makes getPackageInfo throw, which becomes null
                // and so gives 10.
                activity.getPackageManager().getPackageInfo(request.getUrl(), 0)
            } catch (e: Exception) {
                null
            }
            if (packageInfo == null) {
                10
            } else if (packageInfo!!.versionCode < request.getType()) {
                11
            } else {
                9
            }
        }
        // Cached for every status, 7 included, so later install calls for this id skip the network
        // whatever the outcome.
        requestMap[request.getAppId()] = request
        return status
    }

    interface InstallCallback {
        fun onResult(apkRequest: MicroAppInfo, result: Int)
    }

    /**
     * Requests for the same app id share one queue entry; every callback registered for it is
     * called with the single result.
     */
    inner class InstallQueue {
        /**
         * With a limit of one, runningCount is only ever 0 or 1.
         */
        private val maxConcurrent: Int = 1
        private var runningCount: Int = 0
        private val pending: Queue<MicroAppInfo> = LinkedList<MicroAppInfo>()
        /**
         * An entry exists from the first enqueue of an app id until its result arrives; its
         * presence is what keeps duplicates out of pending.
         */
        private val callbacksByAppId: LinkedHashMap<String, ArrayList<IntCallback>> = LinkedHashMap<String, ArrayList<IntCallback>>()

        private fun getRunningCount(): Int {
            synchronized(this) {
                return this.runningCount
            }
        }

        /**
         * Also called from inside processNext's lock; a monitor is reentrant for the thread that
         * holds it, so this call does not block.
         */
        private fun setRunningCount(count: Int) {
            synchronized(this) {
                this.runningCount = count
            }
        }

        /**
         * Takes the next request under the lock and marks the queue busy before installing, so
         * enqueueRequest will not start a second one concurrently. An empty queue resets the
         * running count to 0.
         */
        private fun processNext() {
            var lastRequest: MicroAppInfo? = null
            synchronized(this) {
                lastRequest = pending.poll()
                var count = 0
                if (lastRequest != null) {
                    pendingRequest = lastRequest
                    count = maxConcurrent
                }
                setRunningCount(count)
            }
            // install runs outside the lock. When its callback fires at once, as with a cached
            // request and a status other than 10 or 11, onInstallResult and the next processNext
            // run on this same call stack.
            if (lastRequest == null) {
                return
            } else {
                EventReporter.reportStart(getContext(), EventReporter.appTypeName(lastRequest!!.getAppType()))
                val resultCallback = QueueResultCallback(lastRequest!!, this)
                install(lastRequest!!, PermissionRetryCallback(lastRequest!!, resultCallback))
            }
        }

        /**
         * Only the first request per app id is queued; later ones just add their callback until
         * the result removes the entry.
         */
        private fun addToQueue(request: MicroAppInfo, callback: IntCallback?) {
            val appId: String = request.getAppId()
            synchronized(this) {
                var callbacks: ArrayList<IntCallback>? = callbacksByAppId[appId]
                // Example: two enqueues for app x before its result give one pending entry and two
                // callbacks, and both callbacks receive the one result.
                if (callbacks == null) {
                    callbacks = ArrayList<IntCallback>()
                    pending.offer(request)
                    callbacksByAppId[appId] = callbacks!!
                }
                // A null callback still creates the entry, so the request runs even when nobody
                // waits for it.
                if (callback != null) {
                    callbacks!!.add(callback)
                }
            }
        }

        /**
         * Status 5 or 9 shows the added-to-desktop toast; 11 reports a failure. Callbacks are
         * removed under the lock but called outside it, and the next request starts afterwards
         * regardless.
         */
        fun onInstallResult(request: MicroAppInfo, resultCode: Int) {
            val appId: String = request.getAppId()
            // Removing the entry before the callbacks run means an enqueue for the same id from
            // inside a callback queues a new request instead of joining this one.
            val callbacks: ArrayList<IntCallback>? = synchronized(this) { callbacksByAppId.remove(appId) }
            if (callbacks != null) {
                when (resultCode) {
                    5, 9 -> {
                        UIUtils.ToastHelper.showToast(getContext().getAppContext(), getContext().getAppContext().getString(R.string.bdpapp_m_added_desktop), 0)
                        EventReporter.reportResult(getContext(), "success", "", EventReporter.appTypeName(request.getAppType()), "apk")
                    }
                    11 -> {
                        EventReporter.reportResult(getContext(), "fail", "", EventReporter.appTypeName(request.getAppType()), "apk")
                    }
                    else -> {
                    }
                }
            }
            if (callbacks != null) {
                for (cb in callbacks) {
                    cb.onIndex(resultCode)
                }
                callbacks.clear()
            }
            // Runs even when no callbacks were found, so the queue keeps moving; an empty queue
            // sets runningCount back to 0.
            processNext()
        }

        fun enqueueRequest(request: MicroAppInfo, callback: IntCallback?) {
            addToQueue(request, callback)
            // A request in flight will pick this one up from processNext when it finishes.
            if (getRunningCount() != 0) {
                return
            }
            processNext()
        }

        private inner class PermissionRetryCallback(private val request: MicroAppInfo, private val resultCallback: QueueResultCallback) : IntCallback {

            /**
             * 10 (missing) and 11 (outdated) need the storage permission before a shortcut is
             * created; denial reports 0, any other code is passed straight through.
             */
            override fun onIndex(statusCode: Int) {
                if (statusCode == 10 || statusCode == 11) {
                    requestStoragePermission(this@AppInstaller, object : PermissionsResultAction() {
                        // Reached at once when the permission is already granted; otherwise the
                        // PermissionRequestBase service decides when.
                        override fun onGranted() {
                            createShortcut(this@AppInstaller, request, resultCallback)
                        }

                        override fun onDenied(permission: String) {
                            // 0 reaches onInstallResult, which shows no toast and reports nothing
                            // for that code.
                            resultCallback.onResult(request, 0)
                        }
                    })
                } else {
                    resultCallback.onResult(request, statusCode)
                }
            }
        }

        private inner class QueueResultCallback(private val request: MicroAppInfo, private val queue: InstallQueue) : InstallCallback {

            override fun onResult(apkRequest: MicroAppInfo, result: Int) {
                // Answers with the request this callback was built with, not the apkRequest
                // argument.
                queue.onInstallResult(request, result)
            }
        }
    }

    companion object {
        /**
         * Routes to computeInstallStatus, so a fetched request is checked and cached like any
         * other.
         */
        private fun checkInstallStatus(controller: AppInstaller, request: MicroAppInfo): Int {
            return controller.computeInstallStatus(request)
        }

        private fun requestStoragePermission(controller: AppInstaller, action: PermissionsResultAction) {
            // Checked against the application context; WRITE_EXTERNAL_STORAGE is the only
            // permission asked for.
            val permissionGranted = ContextCompat.checkSelfPermission(controller.context.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (permissionGranted) {
                action.onGranted()
            } else {
                val requestBase = controller.context.getService<PermissionRequestBase>(PermissionRequestBase::class.java)
                val permissions = HashSet<String>()
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                requestBase.updatePermissions(permissions, action)
            }
        }

        /**
         * A null path reports 7 and returns false; otherwise the shortcut request goes out
         * asynchronously and its outcome arrives through the adapter.
         */
        private fun createShortcut(controller: AppInstaller, request: MicroAppInfo, callback: InstallCallback?): Boolean {
            val path = request.getPath()
            if (path == null) {
                callback?.onResult(request, 7)
                return false
            }
            val param = JSONObject()
            param.put("guid", path)
            // The provider's own app name; when it is null, org.json's put leaves app_name out of
            // the parameters.
            param.put("app_name", controller.context.getAppInfo()?.getAppName())
            param.put("pkg_name", request.getUrl())
            param.put("download_url", path)
            param.put("target_version", request.getType())
            val extra = JSONObject()
            extra.put("product_type", "shortcut_apk")
            param.put("extra", extra)
            // Set before the call so that checkPendingInstall acts once it is called; the outcome
            // of the call itself goes to FailureCallbackAdapter.
            controller.installing = true
            controller.context.getService<AbstractJsApi>(AbstractJsApi::class.java).invokeAsync(InvokeOptions.from(param), FailureCallbackAdapter(controller, request, callback))
            return true
        }
    }
}
