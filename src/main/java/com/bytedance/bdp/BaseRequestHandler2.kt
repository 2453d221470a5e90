/*
 * Abstract contract for a request handler bound to an AbstractProvider context. invoke takes a
 * method, a url, a rectangle and a ResultCallback, and may run on any thread. execute is marked
 * for a worker thread. ResultCallback splits its hooks the same way: onPrepare and onComplete run
 * on a worker thread, onSuccess and onError on any thread.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class BaseRequestHandler2 constructor(
    context: AbstractProvider
) : AppBaseContextHandler<AbstractProvider>(context) {

    @AnyThread
    abstract fun invoke(method: String, url: String, window: IntQuad, callback: ResultCallback)

    @AnyThread
    abstract fun getInvokeInfo(): InvokeInfo

    @WorkerThread
    abstract fun execute()

    /**
     * Immutable set of four edges; the constructor does not check that left ≤ right or top ≤
     * bottom.
     */
    class IntQuad {
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int

        constructor(left: Int, top: Int, right: Int, bottom: Int) {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = bottom
        }
    }

    interface ResultCallback {
        @WorkerThread
        fun onPrepare()

        @WorkerThread
        fun onComplete()

        @AnyThread
        fun onSuccess()

        @AnyThread
        fun onError(errorCode: String)
    }


    /** One payment request; told when the host took it over. */
    interface InvokeInfo {
        fun onSuccess()
    }
}
