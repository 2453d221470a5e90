/*
 * Handles a sub-package preload call. If the user reported by AppInfoProvider is logged out, it
 * asks the LoginCallback2 service to log in, with this API as the callback. A completed login
 * (onLoaded) continues to loadWithListener. Cancel, failure and onReady end the call with finish
 * and send no result. loadWithListener registers an empty callback and then sends a success
 * result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SubPkgPreloadApi(sandboxAppApiRuntime : SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseSubPkgApi(sandboxAppApiRuntime, apiInfoEntity), LoginCallback2.Callback {
    override fun handleInvoke(apiInvokeInfo: ApiInvokeInfo) {
        val loginProxy = runtime.getService(LoginCallback2::class.java)
        val userInfo = runtime.getService(AppInfoProvider::class.java).getUserInfo2()
        if (!userInfo.isLoggedIn()){
            loginProxy.login(this)
        }else {
            loadWithListener()
        }
    }

    override fun onCancel() {
        finish()
    }

    override fun onLoaded() {
        loadWithListener()
    }

    override fun onFail(failReason: String) {
        finish()
    }

    override fun onReady() {
        finish()
    }

    private fun loadWithListener() {
        val callbackContext = runtime.getService(BaseCallbackContext::class.java)
        val callback = object : BaseCallbackContext.Callback {}
        // the service is expected to be the default implementation
        callbackContext as ApiDelegate
        CallbackRegistry.getInstance().registerCallback(callback)
        sendResult(successResult())
    }
}
