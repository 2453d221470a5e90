/*
 * Describes one API call built in two steps. Builder collects the app context, name, params, sync
 * flag and callback, and build() freezes them into an immutable entity, adapting the context into
 * a SandboxAppApiRuntime. Handlers then read parameters through getParam, which converts numbers
 * to the requested boxed type. They deliver an asynchronous result through callback(), either
 * handed to the given executor or run on the calling thread. A result can also be turned into
 * outgoing event parameters through the Builder overload that takes ApiCallbackData.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import com.bytedance.bdp.ApiCallback;
import com.bytedance.bdp.ApiParams;
import com.bytedance.bdp.AppContext;
import com.bytedance.bdp.MainThreadExecutor;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.bytedance.bdp.SandboxJsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * One service API call, or one event sent back: the runtime it came from, the API name, its
 * parameters, whether the caller waits for the answer, and where an asynchronous answer goes.
 */
public final class ApiRequestEntity {
    @NotNull
    private final SandboxAppApiRuntime runtime;
    @NotNull
    private final String apiName;
    @NotNull
    private final ApiParams params;
    private final boolean sync;
    @Nullable
    private final MainThreadExecutor callbackExecutor;
    @Nullable
    private final ApiCallback callback;

    private ApiRequestEntity(@NotNull Builder builder) {
        // The Builder holds a plain AppContext; it is adapted here so that both runtime getters
        // return the sandbox runtime type.
        this.runtime = SandboxAppApiRuntime.Adapter.of(builder.runtime);
        this.apiName = builder.apiName;
        this.params = builder.params;
        this.sync = builder.sync;
        this.callbackExecutor = builder.callbackExecutor;
        this.callback = builder.callback;
    }

    @NotNull
    public String getApiName() {
        return apiName;
    }

    public boolean isSync() {
        return sync;
    }

    @NotNull
    public SandboxAppApiRuntime getRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getApiRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxJsonObject getParams() {
        return params.getJsonObject();
    }

    /**
     * The named parameter: null when absent, the value when it has the asked type (numbers are
     * converted between Integer, Long, Float and Double), else the value as it is, so callers can
     * tell a missing parameter from one of the wrong type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(@NotNull String key, @NotNull Class<T> cls) {
        Object value = params.getValue(key);
        // JSONObject.NULL counts as absent, so an explicit JSON null and a missing key both yield
        // null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Only Number values are converted, and only to the four boxed types below. For example,
        // an Integer 3 asked for as Long.class becomes 3L, a Double 2.9 asked for as Integer.class
        // is truncated to 2, and a number asked for as String.class is returned unconverted.
        if (value instanceof Number && !cls.isInstance(value)) {
            Number number = (Number) value;
            if (cls == Integer.class) {
                value = number.intValue();
            } else if (cls == Long.class) {
                value = number.longValue();
            } else if (cls == Double.class) {
                value = number.doubleValue();
            } else if (cls == Float.class) {
                value = number.floatValue();
            }
        }
        // The cast is unchecked, so a value of another type only fails with ClassCastException at
        // the point where the caller uses it as T.
        return (T) value;
    }

    /** Hands an asynchronous answer to the caller's callback, on the caller's executor. */
    public void callback(@NotNull ApiResult result) {
        ApiCallback target = callback;
        // With no callback set the result is dropped, so asynchronous answers need setCallback
        // before build().
        if (target == null) {
            return;
        }
        if (callbackExecutor != null) {
            // With an executor, the result is handed to its post; without one, onResult runs on
            // the calling thread before callback() returns.
            callbackExecutor.post(() -> target.onResult(result));
        } else {
            target.onResult(result);
        }
    }

    public static final class Builder {
        @NotNull
        private final AppContext runtime;
        @NotNull
        private final String apiName;
        @NotNull
        private final ApiParams params;
        /**
         * Defaults to false, so a request is asynchronous unless setSync(true) is called.
         */
        private boolean sync;
        @Nullable
        private MainThreadExecutor callbackExecutor;
        @Nullable
        private ApiCallback callback;

        private Builder(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ApiParams params) {
            this.runtime = runtime;
            this.apiName = apiName;
            this.params = params;
        }

        @NotNull
        public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ApiParams params) {
            return new Builder(runtime, apiName, params);
        }

        /** An event whose parameters are the fields of a result. */
        @NotNull
        public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ApiCallbackData data) {
            // The result is serialised with toJson and wrapped as the new request's params, so
            // getParam on the built entity reads the result's fields.
            return new Builder(runtime, apiName, new JsonParams(new SandboxJsonObject(data.toJson())));
        }

        @NotNull
        public Builder setCallback(@Nullable MainThreadExecutor executor, @Nullable ApiCallback callback) {
            // Executor and callback are set together; passing a null executor makes callback()
            // invoke the listener directly.
            this.callbackExecutor = executor;
            this.callback = callback;
            return this;
        }

        @NotNull
        public Builder setSync(boolean sync) {
            this.sync = sync;
            return this;
        }

        @NotNull
        public ApiRequestEntity build() {
            return new ApiRequestEntity(this);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ApiParams params) {
            // Only forwards to Builder.create and adds no defaults.
            return Builder.create(runtime, apiName, params);
        }
    }

    /** Parameters held as JSON. */
    private static final class JsonParams implements ApiParams {
        @NotNull
        private final SandboxJsonObject json;

        JsonParams(@NotNull SandboxJsonObject json) {
            this.json = json;
        }

        @NotNull
        @Override
        public SandboxJsonObject getJsonObject() {
            return json;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        @Override
        public <T> T getValue(@NotNull String key) {
            // Any stored value is returned as it is through an unchecked cast; getParam does the
            // null and number handling.
            return (T) json.get(key);
        }
    }
}
