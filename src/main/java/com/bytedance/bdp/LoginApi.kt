package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * Bridges the host's login flow to the mini-app API: each outcome of the login maps to exactly
 * one result, with codes 21101 to 21103 for the failure kinds.
 */
class LoginApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractCpApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val loginService = getAppContext().getService(LoginCallback2::class.java)
        // Each outcome answers once, through callbackResult or callbackOk.
        loginService.login(object : LoginCallback2.LoginListener {
            override fun onLoginCancel() {
                callbackResult(buildAuthDenyResult())
            }
            override fun onLoginUnSupport() {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login is not supported in app"), 21103).build())
            }
            override fun onLoginWhenBackground() {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login fail background"), 21102).build())
            }
            override fun onLoginFail(failReason: String) {
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("login failed"), 21101).build())
            }
            override fun onLoginSuccess() {
                callbackOk()
            }
        })
    }
}
