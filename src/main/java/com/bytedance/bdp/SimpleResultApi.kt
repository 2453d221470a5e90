/*
 * Replies to every call with the default result, after looking up the IncentiveCardApi service,
 * casting it to IncentiveCardShowApi, and discarding the host availability check's value.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

internal class SimpleResultApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(appContext, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val reauthApi = getContext().getService(IncentiveCardApi::class.java)
        reauthApi as IncentiveCardShowApi
        HostServiceProxy.getInstance().isAvailable()
        callbackResult(buildDefaultResult())
    }
}
