/*
 * Declares an abstract API handler tied to an ApiContext through AppBaseContextHandler. Subclasses
 * run requests, report an integer status through ValueCallback2 and deliver outcomes through
 * ResultCallback or FailCallback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray
import org.json.JSONException

abstract class AbstractAsyncApi2(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {

    /**
     * Declared to throw JSONException, so Java callers must catch or rethrow it.
     */
    @Throws(JSONException::class)
    abstract fun execute(str: String, resultCallback: ResultCallback)

    abstract fun observeStatus(callback: ValueCallback2<Int>)

    abstract fun handleRequest(str1: String, arr: JSONArray, failCallback: FailCallback): String?

    abstract fun notifyResult(code: Int, subCode: Int, result: ResultCallback, vararg args: Any)

    interface ValueCallback2<T> {
        fun onValue(t: T)
    }

    interface FailCallback {
        fun onFail(result: String)
    }

    interface ResultCallback {
        fun onFailed(code: Int, msg: String)
        fun onSuccess()
    }

    /** A ResultCallback written as an object expression. */
    abstract class AsyncInvokeCallback : ResultCallback

    companion object {

    }

}
