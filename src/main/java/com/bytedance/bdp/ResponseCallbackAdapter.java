/*
 * OkHttp Callback whose onResponse forwards unchanged to handleResponse; subclasses implement
 * handleResponse and must still provide Callback's onFailure.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ResponseCallbackAdapter implements Callback {
  @Override
  public void onResponse(Call call, Response response) throws IOException {
    this.handleResponse(call, response);
  }

  public abstract void handleResponse(Call call, @NonNull Response response) throws IOException;

}
