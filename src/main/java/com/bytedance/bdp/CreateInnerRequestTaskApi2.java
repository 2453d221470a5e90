/*
 * Validates the url, builds an HTTP task under a fresh id and hands it to BaseRequestApi, then
 * answers the call with that id. The result comes back on the RequestCallback, where
 * CreateInnerRequestTaskApi.taskState turns it into a state object. That state is dispatched as an
 * onRequestTaskStateChange event, so the id in the answer and the id in the event are the same
 * taskId.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask;
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * createRequestTask / createInnerRequestTask (service side): sends the HTTP request (url, method,
 * data, header) through the request service and answers at once with its requestTaskId; the
 * response or failure follows as an onRequestTaskStateChange event of that task.
 */
public class CreateInnerRequestTaskApi2 extends BaseApiHandler4 {
    public CreateInnerRequestTaskApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull final ApiRequestEntity apiRequestEntity) {
        Object url = apiRequestEntity.getParam("url", String.class);
        // The url must be a non-empty String. A null url reports missingParam, "" reports
        // paramInvalid, and any other type (such as a number) reports wrongParamType.
        if (!(url instanceof String) || ((String) url).isEmpty()) {
            callbackResult(url == null ? ApiErrorFactory.missingParam(getApiName(), "url")
                    : url instanceof String ? ApiErrorFactory.paramInvalid(getApiName(), "url")
                    : ApiErrorFactory.wrongParamType(getApiName(), "url", "String"));
            return;
        }
        Object method = apiRequestEntity.getParam("method", String.class);
        Object data = apiRequestEntity.getParam("data", String.class);
        Object header = apiRequestEntity.getParam("header", JSONObject.class);
        // The id is drawn before sending, so the task, the later state event and the answer all
        // carry it.
        final int taskId = IdGenerator.INSTANCE.nextId();
        // A method given as a String is upper-cased, so "post" becomes "POST"; a missing or
        // non-String method becomes GET. Data of another type and a header that isn't a JSONObject
        // are passed on as null.
        HttpRequestTask task = new HttpRequestTask.HttpRequestTaskBuilder((String) url,
                method instanceof String ? ((String) method).toUpperCase() : "GET")
                .setTaskId(taskId)
                .setData(new RequestData(data instanceof String ? (String) data : null))
                .setHeader(new RequestHeaders(header instanceof JSONObject ? (JSONObject) header : null))
                .build();
        getApiRuntime().getService(BaseRequestApi.class).sendRequest(task, new RequestCallback() {
            @Override
            public void onResult(@NotNull HttpRequestResult result) {
                SandboxJsonObject state = CreateInnerRequestTaskApi.taskState(taskId, result);
                getApiRuntime().dispatch(ApiRequestEntity.Builder.create(getApiRuntime(), "onRequestTaskStateChange",
                        new SocketMessage(state)).build());
            }

            // A task handed back here sends no event; only onResult reaches JS.
            @Override
            public void onRequestTask(@NotNull HttpRequestTask requestTask) {
            }
        });
        // Answers as soon as sendRequest returns, without waiting for the response.
        callbackData(new SandboxJsonObject().put("requestTaskId", taskId));
    }
}
