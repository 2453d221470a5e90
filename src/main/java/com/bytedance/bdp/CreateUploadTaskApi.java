/*
 * Validates url, filePath and name with ApiErrorFactory2 and resolves filePath through
 * FileOperator. It then reuses CreateInnerUploadTaskApi2.upload under a fresh task id. The
 * upload's single end state is wrapped in EventData and sent through dispatchEvent, and the call
 * is answered with callbackOk.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.io.File;

/**
 * createUploadTask / createInnerUploadTask (developer side): posts the file filePath as the form
 * field name to url and answers at once with the uploadTaskId; the server's answer or the failure
 * follows as an onUploadTaskStateChange event (the upload itself: CreateInnerUploadTaskApi2.upload).
 */
public class CreateUploadTaskApi extends BaseApiHandler {
    public CreateUploadTaskApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        String apiName = getApiName();
        Object url = apiInvokeInfo.getParam("url", String.class);
        // As on the service side, only the type is checked; an empty url or missing file ends as a
        // fail event.
        if (!(url instanceof String)) {
            callbackResult(url == null ? ApiErrorFactory2.missingParam(apiName, "url") : ApiErrorFactory2.wrongParamType(apiName, "url", "String"));
            return;
        }
        Object filePath = apiInvokeInfo.getParam("filePath", String.class);
        if (!(filePath instanceof String)) {
            callbackResult(filePath == null ? ApiErrorFactory2.missingParam(apiName, "filePath") : ApiErrorFactory2.wrongParamType(apiName, "filePath", "String"));
            return;
        }
        Object name = apiInvokeInfo.getParam("name", String.class);
        if (!(name instanceof String)) {
            callbackResult(name == null ? ApiErrorFactory2.missingParam(apiName, "name") : ApiErrorFactory2.wrongParamType(apiName, "name", "String"));
            return;
        }
        Object header = apiInvokeInfo.getParam("header", JSONObject.class);
        Object formData = apiInvokeInfo.getParam("formData", JSONObject.class);
        File file = new File(getContext().getService(FileOperator.class).getFilePath((String) filePath));
        int taskId = IdGenerator.INSTANCE.nextId();
        // upload returns at once. The listener, and so dispatchEvent, runs later on the long-IO
        // pool thread.
        CreateInnerUploadTaskApi2.upload(taskId, (String) url, file, (String) name,
                header instanceof JSONObject ? (JSONObject) header : null,
                formData instanceof JSONObject ? (JSONObject) formData : null,
                state -> getContext().dispatchEvent(ApiInvokeInfo.Builder.create(getContext(), "onUploadTaskStateChange",
                        new EventData(state)).build()));
        // The uploadTaskId answered here is the id upload puts into the event's state, so JS can
        // match the two.
        callbackOk(new SandboxJsonObject().put("uploadTaskId", taskId));
    }
}
