/*
 * Abstract dispatcher: events go out by numeric id with any parameters, and listeners receive
 * named string events or raw, possibly compressed, bytes.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class JsEventDispatcher(
    context: ApiContext
) : AppBaseContextHandler<ApiContext>(context) {
    interface ResultListener {
        fun onEvent(function: String, data: String)
        fun onData(data: ByteArray?, compress: Boolean)
    }

    abstract fun dispatchEvent(id: Int, vararg params: Any)
    abstract fun addListener(resultListener: ResultListener)

    companion object {

    }
}
