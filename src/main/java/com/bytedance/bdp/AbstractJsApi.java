/*
 * Abstract contract for a JS API bound to an ApiContext. Subclasses say whether they run
 * asynchronously, implement async and sync invocation that answer through an ApiCallback3, and
 * build a JSONObject response from the same invoke options.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

import org.json.JSONObject;

public abstract class AbstractJsApi extends AppBaseContextHandler<ApiContext> {

    public AbstractJsApi(@NonNull ApiContext context) {
        super(context);
    }

    public abstract boolean isAsync();

    public abstract void invokeAsync(@NonNull InvokeOptions options, @NonNull ApiCallback3 callback);

    public abstract void invokeSync(@NonNull InvokeOptions options, @NonNull ApiCallback3 callback);

    public abstract JSONObject buildResponse(@NonNull InvokeOptions options);

}
