/*
 * Gives bridge methods their shared plumbing. The bridge hands in a ServiceRegistry,
 * provideContext looks host objects up in it by class, and onSuccess and onFailure build the map a
 * page receives. The registry must be set before a call is handled, or every lookup yields null.
 */
package com.bytedance.ies.xbridge.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.model.ResultModelBase
import com.bytedance.ies.xbridge.params.ParamsBase
import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry

/**
 * Base of the bridge methods: finds what the host provides (a Context, a WebView, a depend) in
 * the registry the bridge sets, and answers the call with code, msg and data. Code 1 is success.
 */
abstract class BaseXBridgeMethod : XBridgeMethod {

    private var providerFactory: ServiceRegistry? = null

    fun setProviderFactory(factory: ServiceRegistry?) {
        providerFactory = factory
    }

    fun getContextProviderFactory(): ServiceRegistry? = providerFactory

    fun <T> provideContext(clazz: Class<T>): T? = providerFactory?.get(clazz)

    open fun provideParamModel(): Class<out ParamsBase>? = null

    open fun provideResultModel(): Class<out ResultModelBase>? = null

    fun onSuccess(callback: XBridgeMethod.Callback, data: Map<String, Any>, msg: String = "") {
        callback.invoke(mapOf("code" to 1, "msg" to msg, "data" to data))
    }

    /**
     * With the defaults a bare code is enough: onFailure(cb, -3) sends code -3, msg "" and an
     * empty data map.
     */
    fun onFailure(
        callback: XBridgeMethod.Callback,
        code: Int,
        msg: String = "",
        data: Map<String, Any> = emptyMap()
    ) {
        callback.invoke(mapOf("code" to code, "msg" to msg, "data" to data))
    }
}
