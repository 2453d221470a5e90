/*
 * Creates a socket task for the calling mini-app, but only after the URL passes the "socket"
 * domain authorization check; a failed check returns error 21100. Once authorized, it asks the
 * RequestApi service to create the request and registers a callback for that task. The callback
 * turns each reported state change into an "onSocketTaskStateChange" event and dispatches it on
 * the invoking runtime. The immediate result carries only the task id and URL, so all later socket
 * traffic reaches the caller through those events.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketEventCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequestState
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskParams
import com.tt.miniapphost.AppBrandLogger

class CreateSocketTaskApi(sandboxAppApiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    AbstractSocketApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invoke(paramParser: AbstractSocketApi.ApiParams, apiInvokeInfo: ApiRequestEntity): ApiResult {
        val service = getServiceManager().getService(
            PermissionRequestBase::class.java
        )
        // Authorization uses the "socket" category and the raw URL. A rejected URL returns before
        // any request is created, so no callback is ever registered.
        return if (!service.isAuthorizedFor("socket", paramParser.url)) {
            ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("url is not valid domain, url == %s", paramParser.url), 21100).build()
        } else {
            val requestApi = getServiceManager().getService(
                RequestApi::class.java
            )
            val requestEntity = SocketTaskParams(
                paramParser.url,
                paramParser.data,
                paramParser.array,
                paramParser.extra
            )
            // The callback outlives this call and can fire after invoke has returned. It captures
            // apiInvokeInfo for both its sync flag and its runtime.
            val requestInfo = requestApi.createRequest(requestEntity, object : SocketEventCallback {
                override fun onStateChanged(state: SocketRequestState) {
                    // Every event starts from the task id, protocol type, socket type and an "ok"
                    // errMsg. The close branches later overwrite errMsg with the reason.
                    val builder = SocketResultBuilder.create()
                        .setSocketTaskId(state.socketTaskId)
                        .setErrMsg("onSocketTaskStateChange:ok")
                        .setProtocolType(state.protocolType)
                        .setSocketType(state.socketType)
                    // Branches follow the ordinal of the socket status
                    var inner = when (state.status.ordinal) {
                        // An empty or null header leaves the header field unset instead of sending
                        // an empty value.
                        0 -> builder.setState("open").apply {
                            if (!TextUtils.isEmpty(state.header)) {
                                setHeader(state.header)
                            }
                        }

                        1 -> builder.setState("message")
                            .apply {
                                // Text and binary payloads are each set only when non-null, so one
                                // message event may carry either, both or neither.
                                state.data?.let { setData(it) }
                                // Binary bytes become a JSON array, and the conversion is told
                                // whether the original invocation was synchronous.
                                state.bytes?.let { setNativeBuffers(ByteArrayJsonUtils.toJsonArray(it, apiInvokeInfo.isSync)) }
                            }

                        // Ordinals 2 and 3 both report "close" with the code and reason, repeat
                        // the reason as errMsg, and log it as an error.
                        2, 3 -> builder.setState("close")
                            .apply {
                                setCode(state.code)
                                setReason(state.reason)
                                setErrMsg(state.reason)
                                AppBrandLogger.error(
                                    "CreateSocketTaskApiHandler",
                                    "Return onClose. Code:",
                                    state.code,
                                    "Reason:",
                                    state.reason
                                )
                            }

                        // Ordinal 4 builds the same close payload and log as ordinals 2 and 3.
                        4 -> builder.setState("close")
                            .apply {
                                setCode(state.code)
                                setReason(state.reason)
                                setErrMsg(state.reason)
                                AppBrandLogger.error(
                                    "CreateSocketTaskApiHandler",
                                    "Return onClose. Code:",
                                    state.code,
                                    "Reason:",
                                    state.reason
                                )
                            }

                        else -> builder
                    }
                    // Any other ordinal reaches here with only the base fields and no state, yet
                    // it is still built and dispatched.
                    val socketResult = inner.build()
                    val stateEvent =
                        ApiRequestEntity.Builder.create(
                            getRuntime(),
                            "onSocketTaskStateChange",
                            socketResult
                        )
                            .build()
                    // The event is built with getRuntime() but dispatched on the runtime of the
                    // original invocation.
                    apiInvokeInfo.runtime.dispatch(stateEvent)
                }
            })
            // This is returned synchronously, and requestInfo.taskId is the id that every later
            // state event carries.
            wrapResult(
                AbstractSocketApi.ResultBuilder.create()
                    .setSocketTaskId(requestInfo.taskId)
                    .setUrl(paramParser.url)
                    .build()
            )
        }
    }
}
