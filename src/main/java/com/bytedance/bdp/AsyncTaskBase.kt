/*
 * Base for context-bound asynchronous tasks: subclasses implement execute and report the end
 * through TaskCallback, where onError may receive a null exception.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AsyncTaskBase(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    abstract fun execute(callback: TaskCallback)

    interface TaskCallback {
        fun onSuccess()
        fun onError(e: Exception?)
    }
}
