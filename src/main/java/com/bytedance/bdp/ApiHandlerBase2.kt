/*
 * handleApi is final, so every call reaches invoke with a ParamParser built fresh for that call.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

/**
 * Base of an ad-app API: hands the call's parameters to invoke, which checks them itself.
 */
abstract class ApiHandlerBase2(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        invoke(ParamParser(apiInvokeInfo), apiInvokeInfo)
    }

    abstract fun invoke(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        // @JvmField lets Java subclasses read params as a plain field; the parameters are
        // converted to JSON once, when the parser is built.
        @JvmField
        val params: JSONObject = apiInvokeInfo.getParams().toJson()
    }
}
