package com.bytedance.bdp

import android.app.Activity
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class AbstractCallbackApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /**
     * Runs a user relation [action] (e.g. follow) on [userId] through the host; the outcome
     * reaches [callback] as success, a failure naming what was wrong ("action", "userId" or
     * "resultFail"), an error, or a cancel.
     */
    abstract fun execute(activity: Activity?, action: String?, userId: String?, callback: ResultCallback)

    interface ResultCallback {
        @WorkerThread
        fun onSuccess()

        @WorkerThread
        fun onFail(msg: String)

        @WorkerThread
        fun onError(msg: String)

        @WorkerThread
        fun onCancel()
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
