/*
 * Declares the four operations that a handler taking JSON arguments and bound to an ApiContext
 * must provide. Each one takes its arguments as a JSONArray and reports through a callback, either
 * with an OperateError alone or with a JSONObject result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray
import org.json.JSONObject

internal abstract class AbstractJsonApi(
    context: ApiContext,
) : AppBaseContextHandler<ApiContext>(context) {

    abstract fun handleAsync(jsonArray: JSONArray, callback: OperateResultHandler2<OperateError>)
    abstract fun handleAsyncVoid(jsonArray: JSONArray, callback: OperateResultHandler2<OperateError>)
    abstract fun handleSimple(jsonArray: JSONArray, callback: OperateResultHandler<JSONObject, OperateError>)
    abstract fun handleWithCallback(jsonArray: JSONArray, userRelation: UserRelation, callback: OperateResultHandler<JSONObject, OperateError>)

}
