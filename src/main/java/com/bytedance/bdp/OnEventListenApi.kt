package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class OnEventListenApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AudioIdApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        runtime.getService(AbstractAsyncApi2::class.java).observeStatus(object : AbstractAsyncApi2.ValueCallback2<Any?> {
            override fun onValue(`object`: Any?) {
                // The observed value must be a Number, or the cast throws. It is truncated to Int,
                // so 3.9 becomes 3.
                sendResult(AudioIdBuilder.create().setAudioId((`object` as Number).toInt()).build())
            }
        })
    }
}
