/*
 * Checks that the url's domain is allowed for sockets and refuses with code 21100 when it isn't.
 * Otherwise it opens the socket through RequestApi and returns the task id with the socketType at
 * once. The SocketEventCallback then lives as long as the socket: every SocketRequestState it
 * receives is mapped through SocketResultBuilder into one onSocketTaskStateChange event.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketEventCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequestState;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskResult;

import org.jetbrains.annotations.NotNull;

/**
 * createSocketTask (developer side): opens a socket through the request service and answers at
 * once with the task id; every later state of the socket goes to JS as an onSocketTaskStateChange
 * event.
 */
public class CreateSocketTaskApi2 extends SocketRequestHandler {
    public CreateSocketTaskApi2(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public ApiResult handleRequest(@NotNull SocketRequestParams requestParams, @NotNull final ApiInvokeInfo apiInvokeInfo) {
        // The check comes before createRequest, so a refused url never reaches the request
        // service.
        if (!getContext().getService(PermissionRequestBase.class).isAuthorizedFor("socket", requestParams.url)) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
                    String.format("url is not valid domain, url == %s", requestParams.url), 21100).build();
        }
        SocketTaskParams params = new SocketTaskParams(requestParams.url, requestParams.header,
                requestParams.protocols, requestParams.socketType);
        SocketTaskResult task = getContext().getService(RequestApi.class).createRequest(params, new SocketEventCallback() {
            @Override
            public void onStateChanged(@NotNull SocketRequestState state) {
                // These fields are common to every state. The ok errMsg stays for open and message
                // and is replaced on close.
                SocketResultBuilder builder = SocketResultBuilder.create()
                        .setSocketTaskId(state.socketTaskId)
                        .setErrMsg("onSocketTaskStateChange:ok")
                        .setProtocolType(state.protocolType)
                        .setSocketType(state.socketType);
                // OPEN maps to "open", MESSAGE maps to "message", and every other status is
                // reported as "close".
                switch (state.status) {
                    case OPEN:
                        builder.setState("open");
                        // The header is set only when it is non-empty, so an open event may carry
                        // none.
                        if (!TextUtils.isEmpty(state.header)) {
                            builder.setHeader(state.header);
                        }
                        break;
                    case MESSAGE:
                        builder.setState("message");
                        // A message may carry text data, binary bytes or both; each present one is
                        // set.
                        if (state.data != null) {
                            builder.setData(state.data);
                        }
                        if (state.bytes != null) {
                            // Binary frames go to JS as a JSON array in nativeBuffers.
                            builder.setNativeBuffers(ByteArrayJsonUtils.toJsonArray(state.bytes, false));
                        }
                        break;
                    default:
                        // The close reason is also used as errMsg, replacing the ok message set
                        // above.
                        builder.setState("close").setCode(state.code).setReason(state.reason).setErrMsg(state.reason);
                }
                getContext().dispatchEvent(ApiInvokeInfo.Builder.create(getContext(), "onSocketTaskStateChange",
                        new EventData(builder.build().getJsonObject())).build());
            }
        });
        // The id comes from the request service's result; the socketType echoes the request.
        return buildOkResult(SocketTaskInfoBuilder.create()
                .setSocketTaskId(task.taskId)
                .setSocketType(requestParams.socketType)
                .toJsonObject());
    }
}
