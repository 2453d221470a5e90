/*
 * Sends HTTP requests through OkHttp on behalf of HttpClientApi callers. Each request method
 * derives a client with buildClient, copies headers onto a fresh Request.Builder with applyHeaders
 * and attaches a body shaped for that method. It then runs the call synchronously on the calling
 * thread with execute() and copies the status code, message and body into a new HttpResponseData.
 * Only get copies response headers and keeps the body as raw bytes; the other methods decode the
 * body as a string.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequester implements HttpClientApi {

    /**
     * Removing before adding leaves exactly one value per key on the builder, the one from the
     * map; a null or empty map adds nothing.
     */
    private void applyHeaders(Map<String, String> headers, Request.Builder request) {
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.removeHeader(entry.getKey());
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * With null params the shared HttpClientHolder.client is used as is. Otherwise newBuilder()
     * makes a client that shares its connection pool and dispatcher but uses the three per-request
     * timeouts in milliseconds; OkHttp treats 0 as no timeout.
     */
    private OkHttpClient buildClient(RequestParams params) {
        OkHttpClient client = HttpClientHolder.client;
        if (params != null) {
            client = client.newBuilder()
                    .readTimeout(params.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(params.getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    @NonNull
    @Override
    public RequestParams prepareRequest(RequestParams requestParams) {
        return requestParams;
    }

    @Override
    public HttpResponseData get(RequestParams params) throws IOException {
        OkHttpClient client = buildClient(params);
        Request.Builder request = new Request.Builder();
        applyHeaders(params.getHeaders(), request);
        byte[] body = params.getBodyBytes();
        // A missing body becomes an empty array, so a RequestBody can always be built even when it
        // is not attached afterwards.
        if (body == null) {
            body = new byte[0];
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(params.getContentType()), body);
        // For GET the builder keeps its default method and the body is dropped, since OkHttp
        // rejects a request body on GET; other names such as PATCH go through method().
        if (!"GET".equals(params.getMethod())) {
            if ("POST".equals(params.getMethod())) {
                request.post(requestBody);
            } else if ("PUT".equals(params.getMethod())) {
                request.put(requestBody);
            } else if ("DELETE".equals(params.getMethod())) {
                request.delete(requestBody);
            } else {
                request.method(params.getMethod(), requestBody);
            }
        }
        request.url(params.getUrl());
        // execute() blocks until the response arrives and throws IOException on network failure or
        // timeout.
        Response response = client.newCall(request.build()).execute();
        HttpResponseData responseData = new HttpResponseData();
        if (response != null) {
            responseData.setStatusCode(response.code());
            Headers headers = response.headers();
            if (headers != null) {
                List<NameValuePair> list = responseData.getHeaders();
                // The indexed walk keeps repeated header names, such as two Set-Cookie lines, as
                // separate pairs in the order received.
                for (int i = 0, size = headers.size(); i < size; i++) {
                    String name = headers.name(i);
                    String value = headers.value(i);
                    list.add(new NameValuePair(name, value));
                }
            }
            responseData.setMessage(response.message());
            if (response.body() != null) {
                // bytes() reads the whole body into memory and closes it.
                responseData.setRawBody(response.body().bytes());
            }
        }

        return responseData;
    }

    @Override
    public HttpResponseData post(RequestParams params) throws IOException {
        OkHttpClient client = buildClient(params);
        Request.Builder request = new Request.Builder();
        applyHeaders(params.getHeaders(), request);
        // getFormBody() is sent as the body with a form-urlencoded media type.
        request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params.getFormBody()));
        request.url(params.getUrl());
        Response response = client.newCall(request.build()).execute();
        HttpResponseData responseData = new HttpResponseData();
        if (response != null) {
            responseData.setStatusCode(response.code());
            responseData.setMessage(response.message());
            if (response.body() != null) {
                // string() decodes the body using the charset from its Content-Type, or UTF-8 when
                // none is given, and closes it.
                responseData.setBody(response.body().string());
            }
        }
        return responseData;
    }

    @Override
    public HttpResponseData postJson(RequestParams params) throws IOException {
        OkHttpClient client = buildClient(params);
        Request.Builder request = new Request.Builder();
        applyHeaders(params.getHeaders(), request);
        // Sends a POST with the JSON body.
        request.post(RequestBody.create(MediaType.parse("application/json"), params.getJsonBody()));
        request.url(params.getUrl());
        Response response = client.newCall(request.build()).execute();
        HttpResponseData responseData = new HttpResponseData();
        if (response != null) {
            responseData.setStatusCode(response.code());
            responseData.setMessage(response.message());
            if (response.body() != null) {
                responseData.setBody(response.body().string());
            }
        }
        return responseData;
    }

    @Override
    public HttpResponseData postMultipart(RequestParams params) throws IOException {
        OkHttpClient client = buildClient(params);
        Request.Builder request = new Request.Builder();
        applyHeaders(params.getHeaders(), request);
        // FORM gives the multipart/form-data type; text fields are added first, each value via
        // toString(), then one part per file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry entry : params.getFormFields().entrySet()) {
            builder.addFormDataPart((String) entry.getKey(), entry.getValue().toString());
        }
        Set<Map.Entry<String, RequestParams.FormFile>> fileEntries = params.getFormFiles().entrySet();
        for (Map.Entry<String, RequestParams.FormFile> entry : fileEntries) {
            RequestParams.FormFile formFile = entry.getValue();
            // Each file part uses the FormFile's MIME type and the file's own name as filename;
            // OkHttp reads the file when the request is written, not here.
            RequestBody fileBody = RequestBody.create(MediaType.parse(formFile.getMimeType()), formFile.getFile());
            builder.addFormDataPart(entry.getKey(), formFile.getFile().getName(), fileBody);
        }
        request.post(builder.build());
        request.url(params.getUrl());
        Response response = client.newCall(request.build()).execute();
        HttpResponseData responseData = new HttpResponseData();
        if (response != null) {
            responseData.setStatusCode(response.code());
            responseData.setMessage(response.message());
            if (response.body() != null) {
                responseData.setBody(response.body().string());
            }
        }
        return responseData;
    }

    @Override
    public HttpResponseData head(RequestParams params) throws IOException {
        OkHttpClient client = buildClient(params);
        Request.Builder request = new Request.Builder();
        applyHeaders(params.getHeaders(), request);
        request.url(params.getUrl());
        Response response = client.newCall(request.build()).execute();
        HttpResponseData responseData = new HttpResponseData();
        if (response != null) {
            responseData.setStatusCode(response.code());
            responseData.setMessage(response.message());
            if (response.body() != null) {
                responseData.setBody(response.body().string());
            }
        }
        return responseData;
    }

    @Override
    public ApiMarker4 getClient() {
        return new DefaultCookieStore();
    }

    @Override
    public SocketConnection newCall(SocketConnection.ConnectionCallback requestParams) {

        return null;
    }

}
