/*
 * Handles an API call by showing an incentive card on the current activity and reporting the
 * outcome through the inherited callbacks. It fetches the IncentiveCardApi service from the
 * context and hands showCard an ActionCallback. Success becomes callbackOk, and each failure code
 * from the card service becomes a cancel result or a failure with its own code.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class ShowEncourageCardHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ContextServiceBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val incentiveCardApi = getContext().getService<IncentiveCardApi>(IncentiveCardApi::class.java)
        val activity = this.getContext().currentActivity
        // With no current activity, the handler reports failure 21100 and returns without calling
        // showCard.
        if (activity == null) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("activity is null"), 21100).build())
            return
        }
        incentiveCardApi.showCard(activity as FragmentActivity, object : ActionCallback {
            override fun onSuccess() {
                this@ShowEncourageCardHandler.callbackOk()
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                // Code -6 is reported as a cancel and -7 as "not login" (21101). Any other code,
                // such as -1 with a null errMsg, yields "showEncourageCard:" with code 21102.
                when(errCode) {
                    -6 -> callbackResult(buildCancelResult())
                    -7 -> callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("not login"), 21101).build())
                    else ->
                        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("showEncourageCard:%s", errMsg ?: ""), 21102).build())
                }
            }
        })
    }
}
