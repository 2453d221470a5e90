/*
 * The pair of callbacks through which AdHttpClient.get reports the outcome of a single request.
 */
package com.bytedance.pangolin.game.ad;

import java.io.IOException;

import okhttp3.Response;

public interface AdHttpCallback {
    void onFailure(IOException e);

    void onResponse(Response response);
}
