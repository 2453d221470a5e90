/*
 * Checks and unpacks the arguments of the error notification call, then hands a parsed pair to the
 * subclass. handleApi is final, so every subclass gets the same checks. The subclass only sees a
 * call that already has a numeric command.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

/**
 * Base of the error notification API: reads the command number "cmd" and its "extra" object.
 */
abstract class ErrorHandlingApi(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val cmd = apiInvokeInfo.getParam("cmd", Any::class.java)
        // Any non-Number fails here and handleParsedParams is not reached: a missing value gets a
        // missing-param error, and a value of another type, such as the string "3", gets a
        // wrong-type error.
        if (cmd !is Number) {
            callbackResult(
                if (cmd == null) ApiErrorFactory2.missingParam(getApiName(), "cmd")
                else ApiErrorFactory2.wrongParamType(getApiName(), "cmd", "Number")
            )
            return
        }
        // A missing extra becomes an empty object, so subclasses never get null.
        val extra = apiInvokeInfo.getParam("extra", JSONObject::class.java) ?: JSONObject()
        // toInt() drops any fraction, so a cmd of 2.7 reaches the subclass as 2.
        handleParsedParams(ParamParser(cmd.toInt(), extra), apiInvokeInfo)
    }

    abstract fun handleParsedParams(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(@JvmField val cmd: Int, @JvmField val extra: JSONObject)
}
