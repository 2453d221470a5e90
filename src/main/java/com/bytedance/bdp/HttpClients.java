/*
 * Shared OkHttp client restricted to HTTP/1.1, with 8-second connect, write and read timeouts. Two
 * helpers run a blocking GET on the calling thread, one of them able to resume from a byte offset.
 * Each helper derives a fresh client from the shared one through newBuilder.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClients {

    public static OkHttpClient client;

    static {
        client = new OkHttpClient.Builder()
                .connectTimeout(8 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(8 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(8 * 1000, TimeUnit.MILLISECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
    }

    @Nullable
    public static Response openRangeStream(@NonNull String url, long offset,
                                           String ua) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url);

        // An offset of 0 or below sends no Range header, so the whole resource is requested. An
        // offset of 1024 sends "Range: bytes=1024-", asking for byte 1024 through the end.
        if (offset > 0) {
            builder.addHeader("Range", "bytes=" + offset + "-");
        }
        Request request = builder.build();
        // execute() throws IOException on network failure. The caller owns the returned Response
        // and must close it.
        return client.newBuilder().build().newCall(request).execute();
    }

    @Nullable
    public static Response openStream(String url, String ua) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        return client.newBuilder().build().newCall(request).execute();
    }
}
