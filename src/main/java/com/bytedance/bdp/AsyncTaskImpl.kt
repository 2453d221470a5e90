/*
 * Finds the current JS runtime through the runtime manager service, readies its environment and
 * reports success, turning a missing service, a missing runtime or any thrown exception into an
 * error on the callback.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.jsbridge.JsRuntimeManager

/**
 * createCanvasEnvSync: readies the script environment of the running JS runtime (where the
 * canvas lives) before the call returns; without a runtime the callback gets an error.
 */
class AsyncTaskImpl(context: ApiContext) : AsyncTaskBase(context) {

    override fun execute(callback: TaskCallback) {
        try {
            // The safe call sends a missing manager service and a missing runtime to the same null
            // branch.
            val runtime = AppbrandApplicationImpl.getInst().getService(JsRuntimeManager::class.java)?.currentRuntime
            if (runtime == null) {
                callback.onError(IllegalStateException("js runtime is not ready"))
                return
            }
            runtime.initEnv()
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
