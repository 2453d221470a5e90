/*
 * getInst builds one manager lazily with double-checked locking, and init, getInstance and
 * request(String) are thin ways in. request runs prepareRequest and then picks the client call
 * from the prepared request, not the one passed in. Every outcome, a null response included, comes
 * back as an HttpResponseData.
 */
package com.tt.miniapp.manager;

import com.bytedance.bdp.DelegatingCache;
import com.bytedance.bdp.HttpClientApi;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.tt.miniapphost.AppBrandLogger;

import java.io.IOException;

/**
 * Blocking HTTP calls of the runtime to its back ends, through the HTTP client: a GET, a JSON
 * post, a form post or a multipart upload as the request asks. A transport failure comes back as
 * a response with status -1 and the cause, never as an exception.
 */
public final class NetManager {
    private static final String TAG = "NetManager";
    /**
     * Volatile so that the double-checked getInst never hands out a half-built manager.
     */
    private static volatile NetManager instance;

    private final HttpClientApi client = new DelegatingCache();

    private NetManager() {
    }

    /** Makes the shared manager ahead of the first request. */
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

    public HttpResponseData get(String url) {
        return request(new RequestParams(url, "GET", false));
    }

    public HttpResponseData request(String url) {
        return get(url);
    }

    public HttpResponseData request(RequestParams params) {
        // Everything below uses prepared, so whatever prepareRequest sets for method, files or
        // body decides the dispatch.
        RequestParams prepared = client.prepareRequest(params);
        try {
            HttpResponseData response;
            // Files come first: a request with files goes multipart even if its method says GET.
            // Otherwise GET is tried, then a JSON body, then an ordinary form post.
            if (prepared.hasFiles()) {
                response = client.postMultipart(prepared);
            } else if ("GET".equals(prepared.getMethod())) {
                response = client.get(prepared);
            } else if (prepared.isJsonBody()) {
                response = client.postJson(prepared);
            } else {
                response = client.post(prepared);
            }
            // A null client answer becomes the same -1 failure as a thrown IOException, so callers
            // only have to check the status code.
            return response != null ? response : failure(new IOException("no HTTP client"));
        } catch (IOException e) {
            AppBrandLogger.e(TAG, "request failed", prepared.getUrl(), e);
            return failure(e);
        }
    }

    /**
     * Status -1 is not an HTTP status, so it marks a request that got no server answer; the
     * message is the exception's and may be null.
     */
    private static HttpResponseData failure(IOException e) {
        HttpResponseData data = new HttpResponseData();
        data.setStatusCode(-1);
        data.setMessage(e.getMessage());
        data.setThrowable(e);
        return data;
    }
}
