/*
 * Completes the pay API depending on whether the host has a current activity. If it does, the
 * activity is bound to the host dependency manager and the call succeeds. If not, a parcelable
 * result with both constructor flags false and the message "activity is null" is finished instead.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiParcelableCallbackData

class PayApi(apiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(
    apiRuntime, apiInfoEntity
) {
    private var payCallback: BaseRequestHandler2.InvokeInfo? = null
    private var payManager: BaseRequestHandler2 = apiContext.getService(BaseRequestHandler2::class.java)

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The invoke info is refetched on every call and overwrites the stored one.
        payCallback = payManager.getInvokeInfo()
        apiInvokeInfo.params.toString()
        val hostActivity = payManager.context.currentActivity
        if (hostActivity == null) {
            val payResultCallbackData = ApiParcelableCallbackData(false, false)
            payResultCallbackData.message("activity is null")
            payCallback?.onSuccess()
            finish(payResultCallbackData.toApiCallbackData(apiName))
        } else {
            HostDependManager.getInst().bindActivity(hostActivity)
            payCallback?.onSuccess()
            resultSuccess()
        }
    }
}
