/*
 * Converts the call's full params to a string and hands it to the context's AbstractAsyncApi2
 * service, then turns the service's asynchronous result into an OK or a fail callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class RemoveMiApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : AudioApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleParams(paramParser: AudioParams, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbstractAsyncApi2::class.java).execute(apiInvokeInfo.getParams().toString(), object : AbstractAsyncApi2.ResultCallback {
            override fun onSuccess() {
                this@RemoveMiApi.callbackOk()
            }

            override fun onFailed(errorCode: Int, errMsg: String) {
                // Only the message is forwarded; errorCode does not reach the caller.
                callbackFail(errMsg)
            }

        })
    }

}
