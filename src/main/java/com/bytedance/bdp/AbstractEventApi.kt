/*
 * Declares the contract for handlers bound to a BaseContext that dispatch a named event with JSON
 * parameters.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

abstract class AbstractEventApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun dispatchEvent(eventName: String, params: JSONObject)
}
