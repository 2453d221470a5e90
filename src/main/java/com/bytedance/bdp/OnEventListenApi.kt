/*
 * Subscribes to the runtime's AbstractAsyncApi2 status, and each integer delivered to onValue is
 * sent as a result carrying it as audioId. handleApi returns right after subscribing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class OnEventListenApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AudioIdApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        runtime.getService(AbstractAsyncApi2::class.java).observeStatus(object : AbstractAsyncApi2.ValueCallback2<Int> {
            override fun onValue(`object`: Int) {
                sendResult(AudioIdBuilder.create().setAudioId(`object`).build())
            }
        })
    }
}
