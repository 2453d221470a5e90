/*
 * Carries out send and close operations on an existing socket task through the runtime's
 * RequestApi. execute picks the branch from operationType, builds the matching params and answers
 * from the OperateCallback. Success sends OK, and failure sends a fail result that carries the
 * reason. Any other operationType, including null, falls through to a parameter error.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.request.entity.CloseSocketParams
import com.bytedance.bdp.appbase.service.protocol.request.entity.OperateCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.SendMessageParams

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

internal class SocketOperateApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractSocketTask(sandboxAppApiRuntime, apiInfoEntity) {
    override fun execute(socketTaskArgs: AbstractSocketTask.SocketTaskArgs, apiInvokeInfo: ApiInvokeInfo) {
        val requestApi = getApiRuntime().getService(RequestApi::class.java)
        when (socketTaskArgs.operationType) {
            "send" -> {
                val socketTaskId = socketTaskArgs.socketTaskId
                val reqParams = SendMessageParams(
                    socketTaskArgs.data,
                    ByteArrayJsonUtils.fromJsonArray(
                        socketTaskArgs.nativeBuffers,
                        !apiInvokeInfo.isBase64
                    )
                )
                // Send failures use code 21100 and close failures use 21101, so callers can tell
                // the two operations apart.
                requestApi.sendUpdate(socketTaskId, reqParams, object: OperateCallback {
                    override fun onFail(reason: String) {
                        this@SocketOperateApi.callbackResult(ApiResult.Builder.createFail(
                            this@SocketOperateApi.getApiName(), String.format("send fail:%s", reason),
                            21100
                        ).build())
                    }

                    override fun onSuccess() {
                        this@SocketOperateApi.callbackOk()
                    }
                })
                // Returning here stops the illegal-operationType failure below from also being
                // sent after a send has started; the close branch returns for the same reason.
                return
            }
            "close" -> {
                val socketTaskId = socketTaskArgs.socketTaskId
                val reqParams = CloseSocketParams(socketTaskArgs.code, socketTaskArgs.reason)
                requestApi.sendRequest(socketTaskId, reqParams, object: OperateCallback {
                    override fun onFail(reason: String) {
                        this@SocketOperateApi.callbackResult(ApiResult.Builder.createFail(
                            this@SocketOperateApi.getApiName(), String.format("close fail:%s", reason),
                            21101
                        ).build())
                    }

                    override fun onSuccess() {
                        this@SocketOperateApi.callbackOk()
                    }
                })
                return
            }
        }
        // Reached for any operationType other than "send" or "close"; e.g. "open" yields
        // "param:operationType illegal" with code 21102.
        callbackResult(ApiResult.Builder.createFail(
            getApiName(), String.format("param:%s illegal", "operationType"),
            21102
        ).build())
    }
}
