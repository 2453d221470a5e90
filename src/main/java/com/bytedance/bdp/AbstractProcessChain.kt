/*
 * Drives one shortcut-processing request whose steps run as messages on a Handler bound to the
 * supplied Looper. Messages posted with sendMessageDelayed reach the subclass through
 * handleMessage2, and cancelMessages drops pending ones by their what code. finishWithResult and
 * onError report to the optional callback and then call runNext, so each outcome also advances the
 * chain. The processors list and mShortcutListener are state shared between steps, and release
 * empties the handler queue.
 */
package com.bytedance.bdp

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.ShortcutInstallCallback.ShortcutInfo
import com.bytedance.bdp.appbase.service.shortcut.processer.ShortcutProcess
import com.tt.miniapphost.AppBrandLogger
import java.util.UUID

abstract class AbstractProcessChain(
    context: ApiContext,
    request: RequestConfig,
    looper: Looper
) {
    private val tag = "AbstractProcessChain"
    val context: ApiContext = context
    val request: RequestConfig = request
    /**
     * Random per instance, so two chains built from the same request still get distinct ids.
     */
    val requestId = UUID.randomUUID().toString()
    var listener: ProcessChainObserver.Listener? = null
    val handler: Handler = Handler(looper, Handler.Callback {
        handleMessage2(it)
    })
    val processors = mutableListOf<ShortcutProcess>()
    /** Set by FeatureProcess, read by PermissionProcess. */
    var mShortcutListener: ShortcutHelper.PermissionChecker? = null
    open var callback: ResultCallback? = null

    abstract fun handleMessage2(msg: Message): Boolean

    abstract fun handleResult(result: ProcessResult, processor: Any?)

    abstract fun runNext()

    fun cancelMessages(what: Int) {
        handler.removeMessages(what)
    }

    fun sendMessageDelayed(what: Int, delay: Long) {
        handler.sendMessageDelayed(Message.obtain(handler, what), delay)
    }

    fun finishWithResult(result: ProcessResult) {
        // The callback sees the outcome before runNext starts any next step; with no callback set,
        // only runNext happens.
        callback?.onSuccess(result)
        runNext()
    }

    fun onError(info: ShortcutInfo?) {
        callback?.onFailure(info)
        runNext()
    }

    fun release() {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            AppBrandLogger.d(tag, e)
            BdpLog.errorThrow(tag, "release with exception:", e);
        }
    }

    abstract class ResultCallback {
        open fun onStart() {
        }

        abstract fun onSuccess(result: ProcessResult)

        abstract fun onFailure(info: ShortcutInfo?)
    }
}
