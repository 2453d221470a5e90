/*
 * Assigning callback is what starts the work: it posts 1000 at once and the 3000 ms timeout 1001,
 * and each assignment posts both messages again. Message 1000 builds the FeatureProcess with
 * DeviceProcess as its next step. Whichever result arrives first, from a processor or from the
 * timeout, goes through handleResult. runNext releases the processors before posting 1003 to
 * release the chain.
 */
package com.bytedance.bdp

import android.os.Looper
import android.os.Message
import com.bytedance.bdp.appbase.service.shortcut.processer.DeviceProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.FeatureProcess
import com.bytedance.bdp.appbase.service.shortcut.processer.ShortcutProcess
import com.tt.miniapphost.AppBrandLogger

/**
 * Asks whether the app's shortcut is on the desktop: the feature and device checks run in
 * CHECK_STATE mode, and the state found is handed on through onError(info). A check that can't
 * run ends with its result through finishWithResult; after 3000 ms the query times out.
 * Handler messages: 1000 starts, 1001 times out, 1003 releases.
 */
class ShortcutQueryChain(context: ApiContext, config: RequestConfig, looper: Looper) :
    AbstractProcessChain(context, config, looper) {

    /**
     * Set by the first handleResult; later results, such as a timeout after a finished check, are
     * dropped.
     */
    private var done = false

    override var callback: AbstractProcessChain.ResultCallback?
        get() = super.callback
        set(cb) {
            super.callback = cb
            sendMessageDelayed(1000, 0L)
            sendMessageDelayed(1001, 3000L)
        }

    override fun handleMessage2(msg: Message): Boolean {
        when (msg.what) {
            1000 -> try {
                val device = DeviceProcess(this, null)
                val feature = FeatureProcess(this, device)
                // Both are kept in processors so runNext can release them.
                processors.add(feature)
                processors.add(device)
                feature.process(ShortcutProcess.ProcessMode.CHECK_STATE)
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, e)
                handleResult(ProcessResult.NATIVE_EXCEPTION, e)
            }
            1001 -> handleResult(ProcessResult.TIME_OUT, null)
            1003 -> release()
        }
        return false
    }

    override fun handleResult(result: ProcessResult, processor: Any?) {
        if (done) {
            return
        }
        done = true
        // Cancels the pending timeout so the 1001 message doesn't linger once a result is out.
        handler.removeMessages(1001)
        // Only a finished check that carries a CheckResult is reported as ShortcutInfo;
        // exceptions, timeouts and every other result go to finishWithResult.
        if (result == ProcessResult.PROCESS_FINISH && processor is ShortcutHelper.CheckResult) {
            onError(ShortcutInstallCallback.ShortcutInfo(processor.exist, processor.needUpdate))
        } else {
            finishWithResult(result)
        }
    }

    override fun runNext() {
        for (processor in processors) {
            processor.release()
        }
        processors.clear()
        sendMessageDelayed(1003, 0L)
    }

    companion object {
        private const val TAG = "ShortcutQueryChain"
    }
}
