/*
 * Forwards a cloud storage read to AbstractJsonApi, which answers through subscribe.
 */
package com.bytedance.bdp

import org.json.JSONArray
import org.json.JSONObject

/**
 * Cloud storage reads by relation type: the keys' data for the users the type names, fetched
 * through the open-data service (AbstractJsonApi).
 */
internal class DataApi3Impl(context: AbstractProvider) : AbstractDataApi3(context) {
    override fun invokeWithData(args: JSONArray, callbackId: String, subscribe: OperateResultHandler<JSONObject, FailType>) {
        // The callbackId is wrapped in a UserRelation, with no second value, for the service.
        getContext().getService(AbstractJsonApi::class.java)
                .handleWithCallback(args, UserRelation(callbackId, null), subscribe)
    }
}
