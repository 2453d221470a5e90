/*
 * Builds an HttpRequestTask from the request parameters and a fresh task id, hands it to the
 * BaseRequestApi service and answers JS with the id straight away. When the service reports the
 * result, taskState turns it into the event payload, which is dispatched as
 * onRequestTaskStateChange through the app context.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback;

import org.jetbrains.annotations.NotNull;

/**
 * createRequestTask / createInnerRequestTask: sends the HTTP request through the app's request
 * service and answers at once with its requestTaskId; the response (or the failure) goes to JS
 * later as an onRequestTaskStateChange event of that task.
 */
public class CreateInnerRequestTaskApi extends RequestApiBase {
    public CreateInnerRequestTaskApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleRequest(@NotNull RequestParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        final int taskId = IdGenerator.INSTANCE.nextId();
        // An absent or non-string responseType falls back to "text".
        Object responseType = apiInvokeInfo.getParam("responseType", String.class);
        HttpRequestTask task = new HttpRequestTask.HttpRequestTaskBuilder(requestParams.url, requestParams.method)
                .setTaskId(taskId)
                .setResponseType(responseType instanceof String ? (String) responseType : "text")
                .setData(new RequestData(requestParams.data))
                .setHeader(new RequestHeaders(requestParams.header))
                .build();
        getContext().getService(BaseRequestApi.class).sendRequest(task, new RequestCallback() {
            @Override
            public void onResult(@NotNull HttpRequestResult result) {
                SandboxJsonObject state = CreateInnerRequestTaskApi.taskState(taskId, result);
                getContext().dispatchEvent(ApiInvokeInfo.Builder.create(getContext(), "onRequestTaskStateChange",
                        new EventData(state)).build());
            }

            @Override
            public void onRequestTask(@NotNull HttpRequestTask requestTask) {
            }
        });
        callbackOk(new SandboxJsonObject().put("requestTaskId", taskId));
    }

    /** The onRequestTaskStateChange data of a finished task: its response, or its failure. */
    static SandboxJsonObject taskState(int taskId, HttpRequestResult result) {
        SandboxJsonObject state = new SandboxJsonObject().put("requestTaskId", taskId);
        if (result.success) {
            state.put("state", "success")
                    .put("statusCode", result.statusCode)
                    .put("header", result.header == null ? null : result.header.toJson())
                    .put("data", result.data == null ? null : result.data.stringData);
        } else {
            state.put("state", "fail").put("errMsg", result.message);
        }
        return state;
    }
}
