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
}
