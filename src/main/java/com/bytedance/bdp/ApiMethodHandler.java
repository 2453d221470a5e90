/*
 * Service contract for an API method: build a JSON result from context and options, or run the
 * call synchronously or asynchronously, reporting through ApiCallback3.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface ApiMethodHandler extends BaseService {
  JSONObject buildResult(@NonNull ApiContext context, @NonNull InvokeOptions options);

  void invokeSync(@NonNull ApiContext context, @NonNull InvokeOptions options, @NonNull ApiCallback3 callback);

  void invokeAsync(@NonNull ApiContext context, @NonNull InvokeOptions options, @NonNull ApiCallback3 callback);
}
