package com.tt.miniapp.manager;

import android.net.Uri;

import com.bytedance.bdp.BdpResponse;
import com.bytedance.bdp.RequestParams;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls of the runtime to its back ends. Failures come back as a response with
 * code -1 and the cause, never as an exception.
 */
public final class NetManager {
    private static final String TAG = "NetManager";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile NetManager instance;

    private final OkHttpClient client;

    private NetManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /** Builds the shared client ahead of the first request. */
    public static void init() {
        getInst();
    }

    public static NetManager getInst() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public static NetManager getInstance() {
        return getInst();
    }

    public BdpResponse get(String url) {
        return execute(new Request.Builder().url(url).get().build(), client);
    }

    public BdpResponse request(String url) {
        return get(url);
    }

    public BdpResponse request(RequestParams params) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        String method = params.getMethod() == null ? "GET" : params.getMethod().toUpperCase();
        if ("GET".equals(method)) {
            Uri.Builder uri = Uri.parse(params.getUrl()).buildUpon();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                uri.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(uri.build().toString()).get();
        } else {
            builder.url(params.getUrl()).method(method, body(params));
        }
        OkHttpClient.Builder custom = client.newBuilder();
        if (params.getConnectTimeout() > 0) {
            custom.connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS);
        }
        if (params.getReadTimeout() > 0) {
            custom.readTimeout(params.getReadTimeout(), TimeUnit.MILLISECONDS);
        }
        if (params.getWriteTimeout() > 0) {
            custom.writeTimeout(params.getWriteTimeout(), TimeUnit.MILLISECONDS);
        }
        return execute(builder.build(), custom.build());
    }

    private static RequestBody body(RequestParams params) {
        if (!params.getFiles().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (RequestParams.FilePart part : params.getFiles()) {
                multipart.addFormDataPart(part.name, part.file.getName(),
                        RequestBody.create(MediaType.parse(part.mimeType), part.file));
            }
            return multipart.build();
        }
        if (params.isJsonBody()) {
            return RequestBody.create(JSON, new JSONObject(params.getParams()).toString());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return form.build();
    }

    private static BdpResponse execute(Request request, OkHttpClient client) {
        BdpResponse result = new BdpResponse();
        try (Response response = client.newCall(request).execute()) {
            result.setCode(response.code()).setMessage(response.message());
            for (int i = 0; i < response.headers().size(); i++) {
                result.getHeaders().put(response.headers().name(i), response.headers().value(i));
            }
            ResponseBody body = response.body();
            if (body != null) {
                result.setInputStream(new java.io.ByteArrayInputStream(body.bytes()));
                result.getBinaryBody();
            }
        } catch (IOException e) {
            AppBrandLogger.e(TAG, "request failed", request.url(), e);
            result.setCode(-1).setMessage(e.getMessage()).setThrowable(e);
        }
        return result;
    }
}
