/*
 * Bridges ErrorEventHost to the app API layer: handleInvoke installs a listener on that service,
 * and the listener turns each of its three events into a reply through a different BaseApi2
 * channel, namely sendResult, sendCallback or sendMessage.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

class ErrorListenerApi(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : BaseApi2(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Each call sets this API's listener on ErrorEventHost, and each registered listener
     * reports its events through this API's result channel.
     */
    override fun handleInvoke(apiInvokeInfo: ApiInvokeInfo) {
        service()
            .findService(ErrorEventHost::class.java)
            .setCallback(object : ErrorEventHost.ErrorEventListener {
                override fun onProgress(msg: String, errCode: Int) {
                    // The error code travels in the response data, while the message becomes the
                    // result's error text.
                    val data = JSONObject()

                    try {
                        data.put("errCode", errCode)

                        val responseData: CallbackResult? = CallbackResult(data)
                        val apiName = getCurrentApiName()
                        val errMsg = String.format("%s", msg)

                        sendResult(
                            ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, errMsg, 21101)
                                .setResponseData(responseData)
                            .build())
                    } catch (e: Throwable) {
                        // Any failure while building the progress result is sent as an error
                        // result instead of being thrown back into ErrorEventHost.
                        sendResult(buildErrorResult(e))
                    }
                }

                override fun onFailedWithCode(errCode: Int, errMsg: String) {
                    // Unlike onProgress, this reply goes through sendCallback, with code and
                    // message set directly on the result builder.
                    val builder = BaseApi2.ResultBuilder.newBuilder()
                    builder.setErrCode(errCode)
                    sendCallback(
                        builder
                            .setErrMsg(errMsg)
                            .build())
                }

                override fun onFailed(msg: String) {
                    // The raw message is passed on unchanged, with no code or data attached.
                    sendMessage(msg)
                }

            })
    }
}
