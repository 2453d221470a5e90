/*
 * Base for APIs that forward a tagged payload as an event through the AbstractEventApi2 service.
 * handleApi validates the invocation with ParamParser and returns the parse error if there is one.
 * Otherwise it sends an EventData built from the tag and the optional data, then reports success.
 * Because handleApi is final, subclasses cannot change this flow.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

abstract class TaggedDataApi(
        appContext: AppContext,
        apiInfoEntity: ApiInfoEntity
) : BaseApiHandler(appContext, apiInfoEntity) {

    public final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = ParamParser(apiInvokeInfo)
        if (paramParser.error != null) {
            callbackResult(paramParser.error)
            // Returning here keeps a failed call from sending any event.
            return
        }
        // the tag is always set when no error was reported
        (this@TaggedDataApi).runtime.getService(AbstractEventApi2::class.java)
                .sendEvent(AbstractEventApi2.EventData(paramParser.tag!!, paramParser.data, false))
        callbackOk()
    }

    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val tag: String?
        val error: ApiResult?
        val data: JSONObject?

        init {
            val apiName = apiInvokeInfo.apiName

            val tagObj = apiInvokeInfo.getParam("tag", String::class.java)
            if (tagObj is String) {
                tag = tagObj
                error = null
            } else {
                tag = null
                // A missing tag reports a required-parameter error; a tag of any other type
                // reports a type error that expects a String.
                error = if (tagObj == null) {
                    ApiErrorFactory2.ApiErrorFactory.paramRequired(apiName, "tag")
                } else {
                    ApiErrorFactory2.ApiErrorFactory.paramTypeInvalid(apiName, "tag", "String")
                }
            }

            val dataObj = apiInvokeInfo.getParam("data", JSONObject::class.java)
            // Data is optional: a missing or non-JSONObject value becomes null without an error.
            data = if (dataObj is JSONObject) dataObj else null
        }
    }

}
