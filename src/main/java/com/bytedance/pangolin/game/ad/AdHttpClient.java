/*
 * Sends asynchronous HTTP GETs for the ad code-id lookup and forwards OkHttp's outcome to an
 * AdHttpCallback.
 */
package com.bytedance.pangolin.game.ad;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdHttpClient {
    private AdHttpClient() {
    }

    public static final AdHttpClient INSTANCE = new AdHttpClient();

    /**
     * Builds a new client on each call with a 3 second read timeout; the other timeouts keep
     * OkHttp's defaults.
     */
    public OkHttpClient createClient(){
        return new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS).build();
    }

    public void get(String url, AdHttpCallback callback){
        OkHttpClient okHttpClient = createClient();
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread. The receiver
        // of onResponse owns the response and its body.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(response);
            }
        });
    }
}
