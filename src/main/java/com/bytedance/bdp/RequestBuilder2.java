/*
 * Mutable builder for an HTTP request. Chained setters store the URL, method, headers, body and
 * two timeouts, and the getters read them back, substituting fallbacks when the URL or method is
 * missing.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class RequestBuilder2 {
    private String url;
    /**
     * Both timeouts start at 10000, and the setters store any value unchecked, including zero or
     * negative ones.
     */
    private long connectTimeout = 10000;
    private long readTimeout = 10000;
    /**
     * Starts as GET, but getMethod reports POST if a null or empty method is set later.
     */
    private String method = "GET";
    private Map<String, String> headers = new HashMap<>();
    private byte[] body;

    public RequestBuilder2 setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RequestBuilder2 setMethod(String method) {
        this.method = method;
        return this;
    }

    public RequestBuilder2 setHeaders(Map<String, String> headers) {
        // A null map is ignored, so headers is never null. A non-null map is stored by reference,
        // and getHeaders returns that same map.
        if (headers == null) return this;
        this.headers = headers;
        return this;
    }

    public RequestBuilder2 setBody(byte[] body) {
        this.body = body;
        return this;
    }

    @Nullable
    public byte[] getBody() {
        // Null until setBody is called with an array.
        return body;
    }

    public RequestBuilder2 setConnectTimeout(long time) {
        this.connectTimeout = time;
        return this;
    }

    public RequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        // For example, setMethod("") gives "POST", while never calling setMethod gives "GET".
        return TextUtils.isEmpty(method) ? "POST" : method;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        // A null or empty URL reads back as an empty string, never null.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }
}
