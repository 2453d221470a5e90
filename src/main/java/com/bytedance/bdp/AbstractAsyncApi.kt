/*
 * Declares the base for context-bound asynchronous APIs. Subclasses take an API name and a JSON
 * array of parameters, then report the outcome through ResultCallback. ProgressCallback is a
 * separate listener that also receives progress updates and cancellation.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray

abstract class AbstractAsyncApi(context: AbstractProvider) :
        AppBaseContextHandler<AbstractProvider>(context) {

    abstract fun invoke(name: String?, params: JSONArray?, callback: com.bytedance.bdp.AbstractAsyncApi.ResultCallback)

    /**
     * Callers get exactly one of three outcomes: a result object, an error message, or a thrown
     * exception.
     */
    interface ResultCallback {
        fun onSuccess3(result: SandboxJsonObject)
        fun onFail(error: String)
        fun onError(throwable: Throwable)
    }

    interface ProgressCallback {
        fun onSuccess()
        fun onError(error: String)
        fun onProgress(progress: Int)
        fun onCancel()
    }
}
