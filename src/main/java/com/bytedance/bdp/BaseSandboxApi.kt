/*
 * Looks up the host event bridge in the api context and unsubscribes the event name parsed from
 * the call, and only then answers ok, so a throw from the bridge skips the ok.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * The removeHostEventListener API: stops passing the named host event on to the app.
 */
abstract class BaseSandboxApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    SubscribeEventApiBase(runtime, apiInfoEntity) {

    override fun handleEvent(paramParser: EventParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getApiContext().getService(AbstractHostEventBridge::class.java).unsubscribeEvent(paramParser.eventName)
        callbackOk()
    }
}
