/*
 * Reads the volume control stream type from the volume manager service and returns it in the API
 * result; failure codes and thrown errors map to API failures.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class VolumeControlApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    StreamTypeRequest(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        with(apiContext) {
            val volumeManager = getService(VolumeManager::class.java)
            volumeManager.getVolumeControlStream(object : VolumeManager.Callback {
                override fun onSuccess(arg: Any?) {
                    // The service reports the stream type as any Number, which is truncated to
                    // Int; a null or non-Number argument throws here.
                    val streamType = (arg as Number).toInt()
                    callbackOk(StreamTypeRequest.Builder.create().setStreamType(streamType).build())
                }

                override fun onFailed(failCode: Int, extraMessage: String) {
                    // Code 2 maps to a fixed message with 21101, code 3 passes the service message
                    // through, and any other code becomes an unknown error.
                    when (failCode) {
                        2 -> {
                            finish(ApiCallbackData.Builder.createFail(apiName, String.format("null origin streamType"), 21101).build())
                        }
                        3 -> {
                            callbackFail(extraMessage)
                        }
                        else -> {
                            callbackUnknownError("getVolumeControlStream")
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    // A thrown error becomes a result built from the throwable itself.
                    finish(buildErrorResult(error))
                }
            })
        }
    }
}
