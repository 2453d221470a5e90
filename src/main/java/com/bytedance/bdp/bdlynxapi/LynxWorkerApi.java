package com.bytedance.bdp.bdlynxapi;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Lynx API entry points, called on a worker thread.
 */
public interface LynxWorkerApi {

    /**
     * on event cb
     */
    @WorkerThread
    void onEvent(@NotNull String event, @NotNull JSONObject params);

    /**
     * open uri
     */
    @WorkerThread
    void openUri(@NotNull Context context, @NotNull Uri uri, @NotNull LynxRouteCallback callback);

    /**
     * invoke api
     */
    @WorkerThread
    void invokeApi(@Nullable Activity activity, @NotNull String api, @Nullable JSONObject args, @NotNull LynxApiCallback callback);

}
