/*
 * Declares what a BaseContext-bound handler must provide: a way to register an ErrorEventListener,
 * a synchronous requestOneCard returning a FileInfoResult, and a fetchData that reports through a
 * ResultCallback.
 */
package com.bytedance.bdp

import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

abstract class ErrorEventHost(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /***** 设置监听 **********/
    abstract fun setCallback(callback: ErrorEventListener)

    abstract fun requestOneCard(
        appId: String,
        dataType: String?,
        source: String?,
        jsonQuery: JSONObject
    ): FileInfoResult

    /***** 执行请求 **********/
    abstract fun fetchData(joinPoint: String, dataType: String, callback: ResultCallback)

    interface ErrorEventListener {
        @WorkerThread
        fun onProgress(data: String, percent: Int)

        @WorkerThread
        fun onFailedWithCode(status: Int, message: String)

        @WorkerThread
        fun onFailed(message: String)
    }

    /**
     * Reports one of success, cancel, timeout or error, and is also marked for worker threads.
     */
    interface ResultCallback {

        @WorkerThread
        fun onSuccess()

        @WorkerThread
        fun onCancel()

        @WorkerThread
        fun onTimeout()

        @WorkerThread
        fun onError(failedMessage: String)
    }
}
