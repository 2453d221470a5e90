/*
 * Picks close or send by operationType and calls the request service's matching method with the
 * socket task id, answering from its callback.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.request.entity.CloseSocketParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.OperateCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SendMessageParams;

import org.jetbrains.annotations.NotNull;

/**
 * operateSocketTask: "send" a text (data) or binary message (the native buffer), or "close" the
 * socket with a code and reason, through the request service.
 */
public class OperateSocketTaskApi extends SocketOperation {
    public OperateSocketTaskApi(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(apiContext, apiInfoEntity);
    }

    @Override
    public void handleSocket(@NotNull SocketParams params, @NotNull ApiRequestEntity request) {
        // The service is fetched once and serves both branches.
        RequestApi requestApi = getApiRuntime().getService(RequestApi.class);
        int socketTaskId = params.socketTaskId;
        // Only the exact string "close" closes; any other value, including null, takes the send
        // branch.
        if ("close".equals(params.operationType)) {
            requestApi.sendRequest(socketTaskId, new CloseSocketParams(params.code, params.reason), new OperateCallback() {
                @Override
                public void onSuccess() {
                    callbackOk();
                }

                @Override
                public void onFail(@NotNull String reason) {
                    // Close failures and send failures go out through their own reply helpers.
                    replyCloseFail(reason);
                }
            });
        } else {
            // Text wins: the native buffers become bytes only when data is null, so a message with
            // both sends just the text.
            byte[] bytes = params.data == null ? ByteArrayJsonUtils.fromJsonArray(params.nativeBuffers, false) : null;
            requestApi.sendUpdate(socketTaskId, new SendMessageParams(params.data, bytes), new OperateCallback() {
                @Override
                public void onSuccess() {
                    callbackOk();
                }

                @Override
                public void onFail(@NotNull String reason) {
                    replySendFail(reason);
                }
            });
        }
    }
}
