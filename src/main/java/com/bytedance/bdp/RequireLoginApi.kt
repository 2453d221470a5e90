/*
 * Starts a login through the context's LoginCallback2 service and answers the API call from its
 * callback. Success gives callbackOk, failure gives callbackFail with the extra message, and the
 * error code is not passed on.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class RequireLoginApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
        BaseContextApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(LoginCallback2::class.java).login(object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }
            override fun onFailed(errorCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }
        })
    }
}
