package com.bytedance.bdp

import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

abstract class AbstractCallbackApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    abstract fun handleCall(apiInfoEntity: JSONObject, appId: String?, accessKey: String?, callback: ResultCallback)

    abstract fun handleCommand(params: String?, callback: ProgressCallback)

    abstract fun handleQuery(params: String?, callback: LoadCallback)

    abstract fun handleStart(callback: FinishCallback)

    /**
     * Callback set for handleCall; every method is annotated to run on a worker thread.
     */
    interface ResultCallback {

        @WorkerThread
        fun onStart()

        @WorkerThread
        fun onFailure(msg: String)

        @WorkerThread
        fun onError(msg: String)

        @WorkerThread
        fun onSuccess()
    }

    interface LoadCallback {
        @WorkerThread
        fun onStart()

        @WorkerThread
        fun onFailure(msg: String)

        @WorkerThread
        fun onCancel()

        @WorkerThread
        fun onSuccess()
    }

    /**
     * Callback set for handleStart, which alone reports timeout and done as separate outcomes.
     */
    interface FinishCallback {
        @WorkerThread
        fun onStart()

        @WorkerThread
        fun onFailure(msg: String)

        @WorkerThread
        fun onCancel()

        @WorkerThread
        fun onTimeout()

        @WorkerThread
        fun onDone()

        @WorkerThread
        fun onSuccess()
    }

    interface ProgressCallback {
        @WorkerThread
        fun onStart()

        /**
         * Unlike onStart, progress and success carry no worker-thread annotation.
         */
        fun onProgress(msg: String, progress: Int)

        fun onSuccess()
    }
}
