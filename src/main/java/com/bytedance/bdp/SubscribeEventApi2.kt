/*
 * Subscribes the sandbox to a host event by name. Unsupported names get an "unauthorized event"
 * error event. Otherwise, an existing callback for the name is reused, or a new one is created
 * that forwards each host event's JSON to the sandbox. Any exception is sent back as an error
 * event carrying its text.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

class SubscribeEventApi2(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : SubscribeEventApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleEvent(paramParser: SubscribeEventApiBase.EventParamParser, apiInvokeInfo: ApiInvokeInfo) {
        try {
            val manager = apiContext.getService(AbstractHostEventBridge::class.java)
            if (!manager.isSupportedEvent(paramParser.eventName)) {
                apiInvokeInfo.getSandboxRuntime().sendResult(ApiInvokeInfo.ApiInvokeInfoHelper.buildEvent(getSandboxRuntime(), paramParser.eventName, AccelerometerChangeEvent(SandboxJsonObject().put("errMsg", "unauthorized event"))).build())
                return
            }
            // When a callback is already registered for this name, it is resubscribed instead of
            // creating a new one.
            var listener : HostEventCallback? = manager.getEventCallback(paramParser.eventName)
            if (listener == null){
                listener = object : HostEventCallback{
                    override fun onEvent(event: String?, json: JSONObject?) {
                        apiInvokeInfo.getSandboxRuntime().sendResult(ApiInvokeInfo.ApiInvokeInfoHelper.buildEvent(getSandboxRuntime(), paramParser.eventName, AccelerometerChangeEvent(SandboxJsonObject(json))).build())
                    }
                }
            }
            // listener is non-null here, since the null case was replaced above.
            manager.subscribeEvent(paramParser.eventName, listener!!)
        } catch (e: java.lang.Exception) {
            // This catches failures from the service lookup, the support check and the subscribe
            // call alike.
            apiInvokeInfo.getSandboxRuntime().sendResult(ApiInvokeInfo.ApiInvokeInfoHelper.buildEvent(getSandboxRuntime(), paramParser.eventName, AccelerometerChangeEvent(SandboxJsonObject().put("errMsg", e.toString()))).build())
        }
    }
}
