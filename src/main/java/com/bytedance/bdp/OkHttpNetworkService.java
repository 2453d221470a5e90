/*
 * Sends HTTP requests described by RequestBuilder2 through OkHttp and returns them as BdpResponse.
 * buildCall turns the description into a Call on a derived client; the base client is created on
 * first use and then reused. createRequest runs the call on the caller's thread, and
 * executeRequest runs the same work on the TaskExecutor2 service. Failures become a response with
 * code -1.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.g3.registry.PluginManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpNetworkService implements HttpRequestExecutor {
    private OkHttpClient client = null;

    private Call buildCall(final RequestBuilder2 requestBuilder2) {
        if (this.client == null) {
            this.client = new OkHttpClient.Builder().build();
        }
        // Each request gets a derived client with its own timeouts in milliseconds: the read
        // timeout comes from getReadTimeout and the write timeout from getConnectTimeout. The
        // shared base client is left unchanged.
        OkHttpClient.Builder newBuilder = this.client.newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OkHttpClient build = newBuilder.readTimeout(requestBuilder2.getReadTimeout(), timeUnit).writeTimeout(requestBuilder2.getConnectTimeout(), timeUnit).build();
        Request.Builder addHeader = new Request.Builder().url(requestBuilder2.getUrl());
        String str = requestBuilder2.getHeaders().get("Content-Type");
        // A lowercase content-type entry wins and is moved to the Content-Type key, so the header
        // loop below adds the type only once.
        if (!TextUtils.isEmpty(requestBuilder2.getHeaders().get("content-type"))) {
            str = requestBuilder2.getHeaders().get("content-type");
            requestBuilder2.getHeaders().put("Content-Type", str);
            requestBuilder2.getHeaders().remove("content-type");
        }
        // The type only labels a POST or PUT body. If none is given, it defaults to text/html.
        if (TextUtils.isEmpty(str)) {
            str = "text/html";
        }
        if (requestBuilder2.getBody() != null) {
            String method = requestBuilder2.getMethod();
            // Dispatches on the method name. POST and PUT attach the body and any other method
            // gets a null body; with no body at all, no method is set on the builder.
            char c = 65535;
            int hashCode = method.hashCode();
            if (hashCode != 2461856) {
                if (hashCode == 79599861 && method.equals("PUT")) {
                    c = 1;
                }
            } else if (method.equals("POST")) {
                c = 0;
            }
            if (c == 0 || c == 1) {
                addHeader.method(requestBuilder2.getMethod(), RequestBody.create(MediaType.parse(str), requestBuilder2.getBody()));
            } else {
                addHeader.method(requestBuilder2.getMethod(), null);
            }
        }
        if (requestBuilder2.getHeaders() != null) {
            for (Map.Entry<String, String> entry : requestBuilder2.getHeaders().entrySet()) {
                addHeader.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return build.newCall(addHeader.build());
    }

    @Override
    public BdpResponse createRequest(Context context, RequestBuilder2 requestBuilder2) {
        try {
            return convertResponse(buildCall(requestBuilder2).execute());
        } catch (IOException | IllegalArgumentException e) {
            // Any I/O failure or ill-formed URL is turned into a response with code -1 instead of being thrown.
            PluginManager.getInstance().getService(FileLogger.class).logError("bdp_BdpNetworkServiceTTNetImpl", e.getStackTrace().toString());
            return new BdpResponse().setCode(-1).setMessage(e.getMessage()).setThrowable(e);
        }
    }

    @Override
    public void executeRequest(final Context context, final RequestBuilder2 requestBuilder2, final ResponseCallback responseCallback) {
        PluginManager.getInstance().getService(TaskExecutor2.class).execute(new Runnable() {
            @Override
            public void run() {
                ResponseCallback responseCallback2 = responseCallback;
                if (responseCallback2 != null) {
                    responseCallback2.onResponse(OkHttpNetworkService.this.createRequest(context, requestBuilder2));
                }
            }
        });
    }

    BdpResponse convertResponse(Response response) {
        if (response == null) {
            return null;
        }
        BdpResponse bdpResponse = new BdpResponse();
        ResponseBody body = response.body();
        if (!(body == null || body.source() == null)) {
            try {
                // exhausted() blocks until at least one body byte is buffered or the body ends, so
                // an error on that first read is reported here as code -1.
                body.source().exhausted();
                bdpResponse.setCode(response.code());
                // The stream is handed over unread, and the caller must close it to release the
                // connection.
                bdpResponse.setInputStream(body.byteStream());
                bdpResponse.setMessage(response.message());
            } catch (IOException e) {
                bdpResponse.setCode(-1);
                bdpResponse.setMessage(e.getMessage());
                bdpResponse.setThrowable(e);
            }
        }
        if (response.headers() != null) {
            for (int i = 0; i < response.headers().size(); i++) {
                String name = response.headers().name(i);
                String value = response.headers().value(i);
                bdpResponse.getHeaders().put(name, value);
            }
        }
        return bdpResponse;
    }
}
