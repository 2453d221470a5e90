/*
 * Converts the whole parameter set to a JSONObject and passes it to handleSubscribe with no check
 * in between. A bad call therefore reaches the subclass and must be answered there.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

/**
 * Base of an ad-app API: hands the call's parameters to handleSubscribe, which checks them itself.
 */
abstract class AbstractSubscribeAppAdApi(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    /**
     * Final, so every subclass receives the params in this form.
     */
    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        handleSubscribe(ParamParser(apiInvokeInfo), apiInvokeInfo)
    }

    abstract fun handleSubscribe(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        @JvmField
        val params: JSONObject = apiInvokeInfo.getParams().toJson()
    }
}
