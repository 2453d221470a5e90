/*
 * Contract for an HTTP client: one method per request style, each taking RequestParams and
 * returning HttpResponseData or throwing IOException, plus socket connection creation and request
 * preparation.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface HttpClientApi {
    ApiMarker4 getClient();

    HttpResponseData get(RequestParams params) throws IOException;

    HttpResponseData postJson(RequestParams params) throws IOException;

    HttpResponseData postMultipart(RequestParams params) throws IOException;

    HttpResponseData head(RequestParams params) throws IOException;

    HttpResponseData post(RequestParams params) throws IOException;

    SocketConnection newCall(SocketConnection.ConnectionCallback callback);

    @NonNull
    RequestParams prepareRequest(RequestParams requestParams);
}
