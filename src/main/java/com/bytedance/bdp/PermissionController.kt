/*
 * Drives a shortcut-install flow through handler message codes. Setting the callback queues the
 * start (1000) at once and a timeout check (1001) after 3 seconds. The start builds a chain
 * Feature → Permission → Device → Install and calls process on its head. handleResult cancels any
 * pending timeout, reports the outcome and, for some failures, tries a one-time shortcut install;
 * message 1002 triggers the same attempt. runNext releases the processors, unregisters the
 * foreground monitor and queues release via 1003 after 500 ms. processState is set to 1 when the
 * chain starts and to 3 when a result arrives, always under the object lock.
 */
package com.bytedance.bdp

import android.app.Application
import android.os.Looper
import android.os.Message
import com.bytedance.bdp.appbase.service.shortcut.processer.DeviceProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.FeatureProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.PermissionProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.ProcessInstall
import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import com.tt.miniapphost.AppBrandLogger

class PermissionController : AbstractProcessChain {

    /**
     * Makes the shortcut attempt run at most once per controller.
     */
    private var hasTried: Boolean = false
    private var processState: Int = 0
    /**
     * The flag is written through setDialogShowing and read in tryInstallShortcut, and volatile
     * keeps the write visible across threads.
     */
    @Volatile
    private var isFinished = false
    private var shortcutInstaller: AppForegroundMonitor? = null
    private val TAG2 = "ProcessChainInstall"

    constructor(context: ApiContext, config: RequestConfig, looper: Looper) : super(context, config, looper)

    @Synchronized
    fun getState(): Int {
        return processState
    }

    @Synchronized
    fun setProcessState(state: Int) {
        processState = state
    }

    override var callback: AbstractProcessChain.ResultCallback?
        get() = super.callback
        set(cb) {
        super.callback = cb
        // These two messages are queued only when a callback is set, so no work starts before
        // there is somewhere to deliver the result.
        sendMessageDelayed(1000, 0L)
        sendMessageDelayed(1001, 3000L)
        // The monitor is created once and reused if the callback is set again. runNext unregisters
        // it.
        if (shortcutInstaller == null) {
            shortcutInstaller = AppForegroundMonitor()
        }
        shortcutInstaller?.setActivity(context.currentActivity)
        shortcutInstaller?.register(context.appContext as Application, DialogVisibilityListener(this))
    }

    override fun handleMessage2(msg: Message): Boolean {
        when (msg.what) {
            1002 -> tryInstallShortcut()
            1000 -> {
                setProcessState(1)
                try {
                    AppBrandLogger.i(TAG2, "current thread:" + Thread.currentThread().name)
                    if (!request.isCancelled()) {
                        ShortcutEventReporter.reportStart(context, ShortcutEventReporter.getSource(request.code))
                    }
                    // The chain is built back to front so that each processor gets its successor.
                    // Install has a null successor, so it runs last. The processors list holds
                    // them in run order so runNext can release them.
                    val processInstall = ProcessInstall(this, null)
                    val processDevice = DeviceProcess(this, processInstall)
                    val processPermission = PermissionProcess(this, processDevice)
                    val processFeature = FeatureProcess(this, processPermission)
                    processors.add(processFeature)
                    processors.add(processPermission)
                    processors.add(processDevice)
                    processors.add(processInstall)
                    processFeature.process(null)
                } catch (e: Exception) {
                    AppBrandLogger.e(TAG2, e)
                    handleResult(ProcessResult.NATIVE_EXCEPTION, e)
                }
            }
            1001 -> {
                // When 3 s pass with no result, the flow counts as a success only if the shortcut
                // already exists.
                val processResult = if (ShortcutUtil.getShortcutState(context.appContext, request.callback).exist) ProcessResult.INSTALL_SUCCESS else ProcessResult.TIME_OUT
                handleResult(processResult, null)
            }
            1003 -> release()
        }
        return false
    }

    override fun handleResult(result: ProcessResult, obj: Any?) {
        AppBrandLogger.i(TAG2, "onCompleted$result")
        setProcessState(3)
        // Removing the pending timeout stops a late 1001 from calling handleResult a second time.
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001)
        }
        // results are grouped by their declaration order
        when (result.ordinal) {
            // These ordinals are failures. When obj is a Throwable, up to five stack frames are
            // appended to the reported description.
            0, 1, 2, 3, 7, 8, 9, 10, 11 -> {
                val detail = if (obj is Throwable) ThrowableUtil.getStackTrace(obj, 0, 5) else ""
                ShortcutEventReporter.reportResult(context, "fail", "${result.desc}$detail", ShortcutEventReporter.getSource(request.code), "shortcut")
                // User cancel and timeout finish without the shortcut attempt. Every other failure
                // tries it first.
                if (result != ProcessResult.USER_CANCEL && result != ProcessResult.TIME_OUT) {
                    tryInstallShortcut()
                }
                finishWithResult(result)
            }
            // Ordinals 4 to 6 are reported as successes from "apk", and onError(null) is called
            // here instead of finishWithResult.
            4, 5, 6 -> {
                ShortcutEventReporter.reportResult(context, "success", result.desc, ShortcutEventReporter.getSource(request.code), "apk")
                onError(null)
            }
        }
    }

    override fun runNext() {
        val iterator = processors.iterator()
        while (iterator.hasNext()) {
            iterator.next().release()
        }
        processors.clear()
        shortcutInstaller?.unregister(context.appContext as Application)
        // Release goes through the handler after 500 ms, so it runs on the same thread as the
        // other messages.
        sendMessageDelayed(1003, 500L)
    }

    private fun tryInstallShortcut() {
        // All three conditions must hold: no finish flagged through setDialogShowing, the request
        // enabled, and no earlier attempt.
        if (!isFinished && request.isEnabled() && !hasTried) {
            hasTried = true
            ThreadUtils.runOnUiThread(DispatchRunnable(this))
        }
    }

    companion object {
        @JvmStatic
        fun setDialogShowing(controller: PermissionController, finished: Boolean) {
            controller.isFinished = finished
        }
    }
}
