/*
 * Declares the base for handlers that take a JSON argument array and a callback id, and report a
 * JSONObject result or a FailType through the given handler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray
import org.json.JSONObject

internal abstract class AbstractDataApi3(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    abstract fun invokeWithData(args: JSONArray, callbackId: String, subscribe: OperateResultHandler<JSONObject, FailType>)
}
