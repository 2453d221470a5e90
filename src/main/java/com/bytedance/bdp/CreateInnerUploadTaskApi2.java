/*
 * Validates url, filePath and name, maps filePath to a real path through FileOperator, draws a
 * task id and passes everything to the static upload. The upload runs on the long-IO pool and
 * reports its one end state to an UploadListener; here that listener dispatches
 * onUploadTaskStateChange. CreateUploadTaskApi calls the same upload and differs only in how it
 * dispatches the event. Every upload from both handlers shares one OkHttpClient.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * createUploadTask / createInnerUploadTask (service side): posts the file filePath as the form
 * field name (with formData and header) to url and answers at once with the uploadTaskId; the
 * server's answer or the failure follows as an onUploadTaskStateChange event of that task.
 */
public class CreateInnerUploadTaskApi2 extends BaseApiHandler4 {
    /**
     * Shared by every upload from both handlers, so connections and threads are pooled across
     * tasks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Hears the end of one upload: the state event to send. */
    interface UploadListener {
        /**
         * Called once per upload, on the pool thread, with a state of either success or fail.
         */
        void onState(@NotNull SandboxJsonObject state);
    }

    public CreateInnerUploadTaskApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        String apiName = getApiName();
        Object url = apiRequestEntity.getParam("url", String.class);
        // Only the type is checked. An empty or malformed url passes here and later ends as a fail
        // event, because Request.Builder.url throws inside the upload's try.
        if (!(url instanceof String)) {
            callbackResult(url == null ? ApiErrorFactory.missingParam(apiName, "url") : ApiErrorFactory.wrongParamType(apiName, "url", "String"));
            return;
        }
        Object filePath = apiRequestEntity.getParam("filePath", String.class);
        if (!(filePath instanceof String)) {
            callbackResult(filePath == null ? ApiErrorFactory.missingParam(apiName, "filePath") : ApiErrorFactory.wrongParamType(apiName, "filePath", "String"));
            return;
        }
        Object name = apiRequestEntity.getParam("name", String.class);
        if (!(name instanceof String)) {
            callbackResult(name == null ? ApiErrorFactory.missingParam(apiName, "name") : ApiErrorFactory.wrongParamType(apiName, "name", "String"));
            return;
        }
        Object header = apiRequestEntity.getParam("header", JSONObject.class);
        Object formData = apiRequestEntity.getParam("formData", JSONObject.class);
        // The file is not checked here. A missing or unreadable file surfaces as a fail event once
        // the body is written.
        File file = new File(getApiRuntime().getService(FileOperator.class).getFilePath((String) filePath));
        int taskId = IdGenerator.INSTANCE.nextId();
        upload(taskId, (String) url, file, (String) name,
                header instanceof JSONObject ? (JSONObject) header : null,
                formData instanceof JSONObject ? (JSONObject) formData : null,
                state -> getApiRuntime().dispatch(ApiRequestEntity.Builder.create(getApiRuntime(), "onUploadTaskStateChange",
                        new SocketMessage(state)).build()));
        // upload only schedules the work, so this answer always comes before the state event.
        callbackData(new SandboxJsonObject().put("uploadTaskId", taskId));
    }

    /** Posts the upload on the long-IO pool and tells the listener its end (state success or fail). */
    static void upload(final int taskId, @NotNull final String url, @NotNull final File file, @NotNull final String name,
            @Nullable final JSONObject header, @Nullable final JSONObject formData, @NotNull final UploadListener listener) {
        // Everything below runs off the caller's thread, and the listener is called on the pool
        // thread.
        ThreadPools.longIO().execute(() -> {
            // The state starts with the task id, so both the success and the fail outcome carry
            // it.
            SandboxJsonObject state = new SandboxJsonObject().put("uploadTaskId", taskId);
            try {
                // name is the form field and file.getName() is the sent filename; the content goes
                // as application/octet-stream.
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                if (formData != null) {
                    Iterator<String> keys = formData.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Each value is sent as text through optString: {"n":1} sends "1", and a
                        // nested object sends its JSON text.
                        body.addFormDataPart(key, formData.optString(key));
                    }
                }
                Request.Builder request = new Request.Builder().url(url).post(body.build());
                if (header != null) {
                    Iterator<String> keys = header.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // header() replaces any earlier value of the same name, so each key ends
                        // with a single value.
                        request.header(key, header.optString(key));
                    }
                }
                // Any HTTP status counts as success; a 404 gives state success with statusCode
                // 404. try-with-resources closes the response after the body is read, and a null
                // body becomes "".
                try (Response response = CLIENT.newCall(request.build()).execute()) {
                    ResponseBody responseBody = response.body();
                    state.put("state", "success").put("statusCode", response.code())
                            .put("data", responseBody == null ? "" : responseBody.string());
                }
            } catch (Exception e) {
                // Any exception (network, bad url, file) gives fail. String.valueOf turns a null
                // message into "null".
                state.put("state", "fail").put("errMsg", String.valueOf(e.getMessage()));
            }
            // Reached on both paths, so the listener hears exactly one state per upload.
            listener.onState(state);
        });
    }
}
