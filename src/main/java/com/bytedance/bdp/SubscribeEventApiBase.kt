/*
 * Checks the eventName parameter before handing work to the subclass; handleApi is final, so every
 * subscribe API checks it the same way.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of the host event subscription API: reads the "eventName" to listen to.
 */
abstract class SubscribeEventApiBase(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // Read as Any so that a value of the wrong type can be told apart from a missing one.
        val eventName = apiInvokeInfo.getParam("eventName", Any::class.java)
        if (eventName !is String) {
            // Missing gives a missing-param error, and any non-string such as 5 gives a wrong-type
            // error; handleEvent is not called in either case.
            callbackResult(
                if (eventName == null) ApiErrorFactory2.missingParam(getApiName(), "eventName")
                else ApiErrorFactory2.wrongParamType(getApiName(), "eventName", "String")
            )
            return
        }
        handleEvent(EventParamParser(eventName), apiInvokeInfo)
    }

    abstract fun handleEvent(paramParser: EventParamParser, apiInvokeInfo: ApiInvokeInfo)

    class EventParamParser(@JvmField val eventName: String)
}
