/*
 * handleApi cannot be overridden and always forwards to invokeUnsubscribe, with no error path of
 * its own. ParamParser converts the call's parameters to a JSONObject once, when it is built, and
 * exposes it as a plain Java field.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

/**
 * Base of an ad-app API: hands the call's parameters to invokeUnsubscribe, which checks them itself.
 */
abstract class ParamApiHandler(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        invokeUnsubscribe(ParamParser(apiInvokeInfo), apiInvokeInfo)
    }

    abstract fun invokeUnsubscribe(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        @JvmField
        val params: JSONObject = apiInvokeInfo.getParams().toJson()
    }
}
