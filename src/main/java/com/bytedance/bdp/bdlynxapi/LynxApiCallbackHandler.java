/*
 * Combines the service marker with the worker-thread Lynx API, so one implementation can be
 * obtained as a service. It redeclares onEvent, openUri and invokeApi with the same signatures and
 * renames only the event data and api argument parameters.
 */
package com.bytedance.bdp.bdlynxapi;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.bytedance.bdp.BaseServiceMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Service form of {@link LynxWorkerApi}.
 */
public interface LynxApiCallbackHandler extends BaseServiceMarker, LynxWorkerApi {

    @Override
    void onEvent(@NotNull String event, @NotNull JSONObject data);

    @Override
    void openUri(@NotNull Context context, @NotNull Uri uri, @NotNull LynxRouteCallback callback);

    @Override
    void invokeApi(@Nullable Activity activity, @NotNull String api, @Nullable JSONObject params, @NotNull LynxApiCallback callback);

}
