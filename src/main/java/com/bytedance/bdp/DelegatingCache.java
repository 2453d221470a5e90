/*
 * Implements HttpClientApi by forwarding each call to the delegate held in the inherited instance
 * field, which createDelegate supplies as an OkHttpRequester. Every method but newCall checks
 * hasInstance first. Without a delegate, the request methods return null, prepareRequest hands
 * back its input unchanged and getClient builds a new DefaultCookieStore.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.io.IOException;

public class DelegatingCache extends BaseInfo implements HttpClientApi {
    @Override
    protected Object createDelegate() {
        return new OkHttpRequester();
    }

    @NonNull
    @Override
    public RequestParams prepareRequest(RequestParams params) {
        if (hasInstance()) {
            return ((HttpClientApi)instance).prepareRequest(params);
        }
        return params;
    }

    @Override
    public HttpResponseData get(RequestParams r) throws IOException {
        if (hasInstance()) {
            return ((HttpClientApi)instance).get(r);
        }
        return null;
    }

    @Override
    public HttpResponseData post(RequestParams r) throws IOException {
        if (hasInstance()) {
            return ((HttpClientApi)instance).post(r);
        }
        return null;
    }

    @Override
    public ApiMarker4 getClient() {
        if (hasInstance()) {
            return ((HttpClientApi)instance).getClient();
        }
        return new DefaultCookieStore();
    }

    @Override
    public SocketConnection newCall(SocketConnection.ConnectionCallback callback) {
        return null;
    }

    @Override
    public HttpResponseData postJson(RequestParams r) throws IOException {
        if (hasInstance()) {
            return ((HttpClientApi)instance).postJson(r);
        }
        return null;
    }

    @Override
    public HttpResponseData postMultipart(RequestParams r) throws IOException {
        if (hasInstance()) {
            return ((HttpClientApi)instance).postMultipart(r);
        }
        return null;
    }

    @Override
    public HttpResponseData head(RequestParams r) throws IOException {
        if (hasInstance()) {
            return ((HttpClientApi)instance).head(r);
        }
        return null;
    }
}
