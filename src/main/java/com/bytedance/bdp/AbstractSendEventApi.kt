/*
 * Forwards a named event with a JSON payload to the host's HostEventService. handleApi validates
 * eventName and params through EventParamParser and stops with its error if one is set. It then
 * looks up the service from PluginManager. When the service exists, the event is sent and the call
 * succeeds; otherwise the caller gets the unsupported result. The subclass must be a
 * ShowEncourageCardAsyncHandler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONObject
import java.util.Objects

internal abstract class AbstractSendEventApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val eventParamParser = EventParamParser(apiInvokeInfo)
        eventParamParser.error?.let {
            callbackResult(it)
            return
        }

        // Only a ShowEncourageCardAsyncHandler may extend this class; any other subclass fails with a
        // ClassCastException here.
        val api = this as ShowEncourageCardAsyncHandler
        val capabilityDispatcher = api.getApiRuntime().getService(CapabilityDispatcher::class.java)
        val eventName = eventParamParser.eventName
        val params = eventParamParser.params
        // Throws NullPointerException if the runtime has no CapabilityDispatcher, and this happens
        // before any event is sent.
        Objects.requireNonNull(capabilityDispatcher)

        val eventHandlerProvider = PluginManager.getInstance()
            .getService(HostEventService::class.java)
        // Success here only means that a HostEventService was found; nothing returned by sendEvent
        // is checked.
        val isSuccess: Boolean = eventHandlerProvider?.let {
            it.sendEvent(eventName, params)
            true
        } ?: false

        if (isSuccess) api.callbackOk() else api.callbackResult(api.buildUnsupportedResult())
    }

    inner class EventParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var error: ApiResult? = null
        /**
         * Both lateinit fields stay uninitialized when their parameter is invalid, and reading one
         * then throws, so error must be checked first, as handleApi does.
         */
        lateinit var eventName: String
        lateinit var params: JSONObject
        init {
            val currentApiName = apiInvokeInfo.getApiName()

            val eventName = apiInvokeInfo.getParam("eventName", String::class.java)
            if (eventName is String) {
                this.eventName = eventName
            } else {
                error = if (eventName == null) {
                    ApiErrorFactory.paramMissing(currentApiName, "eventName")
                } else {
                    ApiErrorFactory.paramTypeError(currentApiName, "eventName", "String")
                }
            }

            // Params are checked even after an eventName error, and a params error overwrites that
            // one; e.g. with both missing, the caller sees the params-missing error.
            val params = apiInvokeInfo.getParam("params", JSONObject::class.java)
            if (params is JSONObject) {
                this.params = params
            } else {
                error = if (params == null) {
                    ApiErrorFactory.paramMissing(currentApiName, "params")
                } else {
                    ApiErrorFactory.paramTypeError(currentApiName, "params", "JSONObject")
                }
            }
        }
    }
}
