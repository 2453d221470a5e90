/*
 * API handler that reads the API name from the ApiHandlerBase4 service and returns it as the
 * network type in a result built with NetworkRequestBuilder.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

class PluginResultApi(sandboxAppApiRuntime: ApiContext,
                      apiInfoEntity: ApiInfoEntity) : NetworkRequestBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleInvoke(apiInvokeInfo: ApiRequestEntity) {
        val abs = apiRuntime.getService(ApiHandlerBase4::class.java)

        callbackData(NetworkRequestBase.NetworkRequestBuilder.create().setNetworkType(abs.getApiName()).build())
    }
}
