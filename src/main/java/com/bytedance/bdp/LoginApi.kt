package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * Bridges the host's login flow to the mini-app API: each outcome of requestLogin maps to exactly
 * one result, with codes 21101 to 21104 for the failure kinds.
 */
class LoginApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractCpApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val loginCallbackApi = getAppContext().getService(AbstractCallbackApi::class.java)
        // Each callback reports once through callbackResult or callbackOk, so the host must invoke
        // only one of these per request.
        loginCallbackApi.requestLogin(object : AbstractCallbackApi.FinishCallback {
            override fun onAuthDeny() {
                callbackResult(buildAuthDenyResult())
            }
            override fun onLoginUnSupport() {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login is not supported in app"), 21103).build())
            }
            override fun onLoginWhenBackground() {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login fail background"), 21102).build())
            }
            override fun onLoginFail() {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login failed"), 21101).build())
            }
            override fun onFailure(errMsg: String) {
                // The host's message is passed through unchanged and prefixed by nothing; code
                // 21104 marks any failure not covered above.
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("%s", errMsg), 21104).build())

            }
            override fun onSuccess() {
                callbackOk()
            }
        })
    }
}
