/*
 * ApiRegistry.handleApiInvoke tries handlers like this in turn, and a null result here lets it
 * move on to the next one.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

/**
 * Runs a call on the handler its runtime resolves for it; null when none does.
 */
class ApiInvokeHandler(private val runtime: ApiRegistry) {
    fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult? {
        val handler = runtime.resolve(apiInvokeInfo) ?: return null
        return handler.handleApiInvoke(apiInvokeInfo)
    }
}
