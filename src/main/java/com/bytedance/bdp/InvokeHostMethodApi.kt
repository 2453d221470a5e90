/*
 * Runs a host method for the mini app by reading the "method" and "extra" parameters and
 * announcing the method to AppEnvironment. It then calls AbstractHostEventBridge.invokeMethod with
 * the current activity, and the callback turns the host's BdpHostMethodResult into this API's
 * reply. Bad parameters, a missing activity or a null result each end the call with a failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.tt.miniapp.jsbridge.AppEnvironment
import com.tt.miniapphost.AppbrandContext
import org.json.JSONObject

/**
 * callHostMethod: runs a host method through the app's host bridge and answers with its result.
 */
class InvokeHostMethodApi(
    contextService: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseApiHandler(contextService, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // "method" is required and must be a String; "extra" is optional and ignored unless it is a
        // JSONObject.
        val method = when (val methodRaw = apiInvokeInfo.getParam("method", String::class.java)) {
            is String -> methodRaw
            null -> {
                callbackResult(ApiErrorFactory2.missing(getApiName(), "method"))
                return
            }
            else -> {
                callbackResult(ApiErrorFactory2.wrongType(getApiName(), "method", "String"))
                return
            }
        }
        // Any other type of extra becomes null and is passed on as such.
        val params = apiInvokeInfo.getParam("extra", JSONObject::class.java) as? JSONObject
        val hostMethodService = getContext().getService(AbstractHostEventBridge::class.java)
        // The method is announced before the activity check, so this happens even when the call
        // then fails.
        AppEnvironment.notifyHostMethod(method)
        val activity = AppbrandContext.getInst().getCurrentActivity()
        if (activity == null) {
            this.callbackFail("activity is null")
            return
        }
        hostMethodService.invokeMethod(
            activity,
            method,
            params,
            object : HostMethodCallback {
                override fun onResult(result: BdpHostMethodResult?) {
                    // A null result from the host fails with "noDataResponse".
                    if (result == null) {
                        this@InvokeHostMethodApi.callbackFail("noDataResponse")
                        return
                    }
                    // The host's data is attached to the reply whether the code signals success or
                    // failure.
                    val jsonData = SandboxJsonObject(result.data)
                    // Only code 0 is a success, so a code of 5 with message "busy" fails with
                    // "busy", and a null message gives "".
                    val apiResultBuilder =
                        if (result.code != 0) ApiResult.Builder.createFail(
                            this@InvokeHostMethodApi.getApiName(), result.message ?: "", 0
                        ) else ApiResult.Builder.createOk(
                            this@InvokeHostMethodApi.getApiName()
                        )
                    val apiResult = apiResultBuilder.responseData(jsonData).build()
                    this@InvokeHostMethodApi.callbackResult(apiResult)
                }
            })
    }
}
