/*
 * Runs shortcut-install requests for an ApiContext one at a time on a lazily created handler
 * thread. enqueue passes requests to RequestQueue, which merges requests that share a callback id
 * into one run. The next request starts only after notifyCallbacks has reported the current
 * result. A successful run stores its entity in pendingHandle; if the dialog then marks the
 * request pending, the next activity resume re-enqueues that entity through ShortcutService.
 */
package com.bytedance.bdp

import android.app.Dialog
import android.os.HandlerThread
import com.tt.miniapphost.AppBrandLogger
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode

class ShortcutManager(val context: ApiContext) {
    private val tag = "ShortcutManager"
    private val shortcutPrefix = "bdp_shortcut#"
    private val requestCounter = AtomicInteger()
    /**
     * Created on first use and kept for the manager's life; requestCounter belongs to the instance
     * and is bumped only here, so the thread is named "bdp_shortcut#1".
     */
    private val handlerThread by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (ThreadManager.getNamedThread(shortcutPrefix + requestCounter.incrementAndGet(), 0) as HandlerThread)
    }
    private val requestQueue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RequestQueue()
    }
    private var dialog: Dialog? = null

    /**
     * Written from chain callbacks and read on activity resume; holds the last successful run's
     * entity until it is re-enqueued.
     */
    @Volatile
    private var pendingHandle: ShortcutEntity? = null
    /**
     * Set when the user picks a dialog item other than position 2, and consumed on the next
     * activity resume.
     */
    private var shortcutPending = false

    init {
        registerBackgroundListener()
    }

    fun requestShortcut(request: RequestConfig, callback: ShortcutInstallCallback?) {
        // Builds its own chain on the shared thread, outside RequestQueue, so these calls are
        // neither serialized nor merged.
        ShortcutQueryChain(context, request, handlerThread.looper).apply {
            this.callback = object : AbstractProcessChain.ResultCallback() {
                override fun onSuccess(resultType: ProcessResult) {
                    callback?.onError(resultType.toCallbackResult())
                }

                override fun onFailure(info: ShortcutInstallCallback.ShortcutInfo?) {
                    callback?.onResult(info)
                }
            }
        }
    }

    /**
     * 入队 避免快速请求添加多个快捷方式
     */
    fun enqueue(request: RequestConfig, callback: ShortcutInstallCallback?) {
        requestQueue.submit(request, callback)
    }

    private inner class RequestQueue {
        private val maxConcurrent = 1
        private var runningCount = 0
            get() = synchronized(this) { field }
            set(value) = synchronized(this) { field = value }
        private val waitingRequests: Queue<RequestConfig> = LinkedList()

        /**
         * Keyed by the request's callback id, or "" when there is none; an entry exists from the
         * moment its request is queued until its result is delivered.
         */
        private val pendingCallbacks: LinkedHashMap<String, ArrayList<ShortcutInstallCallback>> = LinkedHashMap()

        /**
         * Removes the id's callbacks under the lock, then calls them outside it, so a new submit
         * with the same id queues a fresh request. The queue always advances afterwards.
         */
        private fun notifyCallbacks(request: RequestConfig, result: ProcessResult) {
            (request.callback?.id ?: "").let { tag ->
                synchronized(this) { pendingCallbacks.remove(tag) }
            }?.run {
                forEach { callback ->
                    if (result == ProcessResult.INSTALL_SUCCESS) {
                        callback.onResult(null)
                    } else {
                        callback.onError(result.toCallbackResult())
                    }
                }
                clear()
            }
            startNext()
        }

        private fun startNext() {
            // Marks the queue busy while a request is running, idle once it is empty
            val next = synchronized(this) {
                // With one request waiting, it is removed and runningCount becomes 1. With an
                // empty queue, the result is null and runningCount becomes 0, so the next submit
                // restarts the queue.
                waitingRequests.poll().also {
                    runningCount = if (it != null) maxConcurrent else 0
                }
            }
            next?.run {
                PermissionController(
                    context,
                    this,
                    handlerThread.looper
                ).callback = object : AbstractProcessChain.ResultCallback() {
                    override fun onStart() {
                        showDialog()
                    }

                    override fun onSuccess(resultType: ProcessResult) {
                        notifyCallbacks(this@run, resultType)
                        pendingHandle = this@run.callback
                    }

                    override fun onFailure(info: ShortcutInstallCallback.ShortcutInfo?) {
                        notifyCallbacks(this@run, ProcessResult.INSTALL_SUCCESS)
                    }
                }
            }
        }

        /**
         * runningCount is checked after the request is queued: an idle queue starts the request at
         * once, and a busy one leaves it for notifyCallbacks to pick up.
         */
        fun submit(request: RequestConfig, callback: ShortcutInstallCallback?) {
            addCallback(request, callback)
            if (runningCount == 0) {
                startNext()
            }
        }

        private fun addCallback(request: RequestConfig, callback: ShortcutInstallCallback?) {
            val identify = request.callback?.id ?: ""
            synchronized(this) {
                // If id "a" is submitted twice before its run ends, one request is queued and both
                // callbacks get its single result. A null callback adds no listener but still
                // queues a new id.
                pendingCallbacks[identify]?.apply {
                    callback?.let { add(it) }
                } ?: let {
                    waitingRequests.offer(request)
                    arrayListOf<ShortcutInstallCallback>().apply {
                        callback?.let { add(it) }
                        pendingCallbacks[identify] = this
                    }
                }
            }
        }
    }

    /**
     * PERMISSION_DENY and TOAST_REFUSED both map to PERMISSION_DENY; any result not listed here
     * becomes FAIL.
     */
    private fun ProcessResult.toCallbackResult(): ShortcutInstallCallback.ShortcutError {
        return when (this) {
            ProcessResult.PERMISSION_DENY, ProcessResult.TOAST_REFUSED ->
                ShortcutInstallCallback.ShortcutError.PERMISSION_DENY
            ProcessResult.TIME_OUT -> ShortcutInstallCallback.ShortcutError.TIMEOUT
            ProcessResult.NO_NEED_REQUEST -> ShortcutInstallCallback.ShortcutError.FEATURE_UNSUPPORTED
            else -> ShortcutInstallCallback.ShortcutError.FAIL
        }
    }

    private fun cancelPendingShortcut() {
        context.getService(ShortcutService::class.java).apply {
            pendingHandle?.let {
                // The entity is sent with no callback, and the handle is then cleared, so each
                // stored entity is re-enqueued at most once.
                enqueue(RequestConfig(4, it), null)
                pendingHandle = null
            }
        }
    }

    private fun showDialog() {
        dialog?.let {
            if (it.isShowing) {
                return
            }
        }
        dialog = ShortcutDialogFactory.createShortcutDialog(context, object : ShortcutDialogFactory.ShortcutDialogListener {
            // Opening the shortcut settings or the tutorial leaves the request pending until the
            // app is back; cancelling (position 2) does not.
            override fun onItemSelected(position: Int) {
                if (position != 2) {
                    this@ShortcutManager.shortcutPending = true
                }
            }

            override fun onConfirm() {
            }
        })
    }

    private fun registerBackgroundListener() {
        context.getService(ActivityLifecycleHandler::class.java).addListener(object : ActivityLifecycleHandler.AbstractLifecycleListener() {
            override fun onActivityResumed(activity: android.app.Activity) {
                 if (shortcutPending) {
                     shortcutPending = false
                     cancelPendingShortcut()
                 }
            }

            override fun onActivityPaused(activity: android.app.Activity) {
                AppBrandLogger.info(tag, "onBackground")
            }
        })
    }
}
