/*
 * Declares an abstract context-bound handler that fetches data for a url and method string.
 * Results come back through Callback together with an integer callback id.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class RemoteApiHandler(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    interface Callback {
        fun onResult(callbackId: Int, result: String)
    }

    abstract fun fetchData(url: String, method: String, callback: Callback)
}
