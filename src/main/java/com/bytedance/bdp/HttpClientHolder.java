/*
 * Builds one default OkHttpClient when the class loads and shares it through a static field.
 */
package com.bytedance.bdp;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client the runtime's requests share (its connection pool and dispatcher).
 */
final class HttpClientHolder {
    static final OkHttpClient client = new OkHttpClient();

    private HttpClientHolder() {
    }
}
