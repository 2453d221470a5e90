/*
 * Carries one API invocation from a runtime to a handler and back. A Builder collects the runtime,
 * API name, parameter provider and optional result listener, and build wraps the runtime through
 * SandboxAppApiRuntime.Adapter and assigns a process-wide increasing id. Handlers read parameters
 * through getParam or the JSON views, answer through callback or respond, and can send further
 * events to the runtime through getCallback. The many static holders and factory classes all end
 * in Builder.create, so they make identical builders.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import com.bytedance.bdp.AppContext;
import com.bytedance.bdp.ContextDataProvider;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.bytedance.bdp.SandboxJsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One developer API call, or one event sent back to JS: the runtime it came from, the API name,
 * its parameters, and where an asynchronous result goes.
 *
 * Builder is the one way to make one; ApiInvokeInfoHelper (with its Companion, INSTANCE and
 * nested factories) is the other name callers reach it by.
 */
public final class ApiInvokeInfo {
    /** Receives the result of an asynchronous call. */
    public interface ResultListener {
        void onResult(@NotNull ApiResult result);
    }

    /** Sends events back to the runtime that made the call. */
    public static final class Callback {
        @NotNull
        private final SandboxAppApiRuntime runtime;

        /**
         * Made by getCallback, a new object on every call, each bound to the invocation's runtime.
         */
        Callback(@NotNull SandboxAppApiRuntime runtime) {
            this.runtime = runtime;
        }

        /**
         * Passes the event straight to the runtime's handleApiInvoke. Nothing here waits for or
         * checks what that call does.
         */
        public void send(@NotNull ApiInvokeInfo event) {
            runtime.handleApiInvoke(event);
        }
    }

    /**
     * Shared by every instance in the process. incrementAndGet gives the first invocation id 1 and
     * keeps ids unique across threads.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    @NotNull
    private final SandboxAppApiRuntime apiRuntime;
    @NotNull
    private final String apiName;
    @NotNull
    private final ContextDataProvider data;
    @Nullable
    private final ResultListener resultListener;
    /**
     * Taken when the object is made, so each build() gives a new id, even when the same builder is
     * used again.
     */
    private final int invokeId = NEXT_ID.incrementAndGet();
    /**
     * Starts false. Only retain sets it, and nothing here clears it.
     */
    private boolean retained;

    private ApiInvokeInfo(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull String apiName,
            @NotNull ContextDataProvider data, @Nullable ResultListener resultListener) {
        this.apiRuntime = apiRuntime;
        this.apiName = apiName;
        this.data = data;
        this.resultListener = resultListener;
    }

    @NotNull
    public String getApiName() {
        return apiName;
    }

    public int getInvokeId() {
        return invokeId;
    }

    /**
     * The named parameter: null when absent, the value when it has the asked type (numbers are
     * converted between Integer, Long, Float and Double), else the value as it is, so callers can
     * tell a missing parameter from one of the wrong type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(@NotNull String key, @NotNull Class<T> cls) {
        // The provider is asked with the wanted class, but what it returns is checked again below.
        Object value = data.getValue(key, cls);
        // JSON null counts as absent, so {"x": null} and a missing x both give null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Numbers are converted with Number's own methods. For example, a Double 3.7 asked as
        // Integer gives 3, and a Long 5000000000 asked as Integer keeps its low 32 bits and gives
        // 705032704. Other target classes, such as Short, get the original Number back.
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
        // The cast is unchecked. When the value is not a T, the mismatch shows up only where the
        // caller uses the result, as a ClassCastException.
        return (T) value;
    }

    @NotNull
    public SandboxJsonObject getParams() {
        return data.getParams();
    }

    /**
     * getParamJson and getJsonParams return the same thing, and each call converts the parameters
     * again through toJson.
     */
    @NotNull
    public JSONObject getParamJson() {
        return data.getParams().toJson();
    }

    @NotNull
    public JSONObject getJsonParams() {
        return getParamJson();
    }

    @NotNull
    public String getParamsJson() {
        return data.getParams().toString();
    }

    /** The runtime that made the call, and that events go back to. */
    @NotNull
    public SandboxAppApiRuntime getApiRuntime() {
        return apiRuntime;
    }

    /**
     * getApiRuntime, getAppContext, getRuntime, getSandboxRuntime and getInvokeContext all return
     * the same runtime object.
     */
    @NotNull
    public SandboxAppApiRuntime getAppContext() {
        return apiRuntime;
    }

    @NotNull
    public SandboxAppApiRuntime getRuntime() {
        return apiRuntime;
    }

    @NotNull
    public SandboxAppApiRuntime getSandboxRuntime() {
        return apiRuntime;
    }

    @NotNull
    public SandboxAppApiRuntime getInvokeContext() {
        return apiRuntime;
    }

    @NotNull
    public Callback getCallback() {
        // A new Callback on every call, each bound to the runtime that made the invocation.
        // Holding one keeps that runtime reachable.
        return new Callback(apiRuntime);
    }

    /** Marks the call as answered more than once (events keep flowing after the first result). */
    public void retain() {
        // Only sets the flag, which callers read back through isRetained.
        retained = true;
    }

    public boolean isRetained() {
        return retained;
    }

    /** False for an event sent back to JS: nobody waits on its result. */
    public boolean hasResultListener() {
        // True only when the builder was given a non-null listener before build.
        return resultListener != null;
    }

    /** Hands an asynchronous result to whoever made the call; without a listener it is dropped. */
    public void callback(@NotNull ApiResult result) {
        // Every call reaches the listener; there is no once-only check here.
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    public void respond(@NotNull ApiResult result) {
        // Same as callback.
        callback(result);
    }

    @Override
    public String toString() {
        // Includes the full parameter object's text, so logging an invocation prints every
        // parameter value.
        return "ApiInvokeInfo(" + apiName + ", " + data.getParams() + ")";
    }

    public static final class Builder {
        /**
         * Companion is the Maker singleton, so Builder.Companion.create(...) gives the same result
         * as Builder.create(...).
         */
        @NotNull
        public static final Maker Companion = Maker.INSTANCE;

        @NotNull
        private final AppContext runtime;
        @NotNull
        private final String apiName;
        @NotNull
        private final ContextDataProvider data;
        @Nullable
        private ResultListener resultListener;

        /**
         * Private, so builders come only from create and the factory methods that forward to it.
         */
        private Builder(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            this.runtime = runtime;
            this.apiName = apiName;
            this.data = data;
        }

        @NotNull
        public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            return new Builder(runtime, apiName, data);
        }

        @NotNull
        public Builder setResultListener(@Nullable ResultListener listener) {
            // Passing null clears an earlier listener; the last value set before build is the one
            // used.
            this.resultListener = listener;
            return this;
        }

        @NotNull
        public ApiInvokeInfo build() {
            // The AppContext is adapted at build time. Every build makes a new invocation with a
            // new id but the same data provider and listener.
            return new ApiInvokeInfo(SandboxAppApiRuntime.Adapter.of(runtime), apiName, data, resultListener);
        }

        public static final class Factory {
            private Factory() {
            }

            @NotNull
            public static Builder createEvent(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
                return create(runtime, apiName, data);
            }
        }
    }

    /** Instance form of Builder.create, reached as Companion, INSTANCE, event, eventBuilder or helper. */
    public static final class Maker {
        /**
         * The only Maker. Builder.Companion and every ApiInvokeInfoHelper field hold this same
         * object.
         */
        @NotNull
        public static final Maker INSTANCE = new Maker();

        private Maker() {
        }

        @NotNull
        public Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            // create and newBuilder are the same; both forward to Builder.create.
            return Builder.create(runtime, apiName, data);
        }

        @NotNull
        public Builder newBuilder(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            return Builder.create(runtime, apiName, data);
        }
    }

    /**
     * Static aliases only. Every field is Maker.INSTANCE and every method and nested factory
     * returns Builder.create(...), so any of them can stand in for another.
     */
    public static final class ApiInvokeInfoHelper {
        @NotNull
        public static final Maker Companion = Maker.INSTANCE;
        @NotNull
        public static final Maker INSTANCE = Maker.INSTANCE;
        @NotNull
        public static final Maker event = Maker.INSTANCE;
        @NotNull
        public static final Maker eventBuilder = Maker.INSTANCE;
        @NotNull
        public static final Maker helper = Maker.INSTANCE;

        private ApiInvokeInfoHelper() {
        }

        @NotNull
        public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            return Builder.create(runtime, apiName, data);
        }

        @NotNull
        public static Builder buildEvent(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            return Builder.create(runtime, apiName, data);
        }

        @NotNull
        public static Builder builder(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
            return Builder.create(runtime, apiName, data);
        }

        public static final class Factory {
            private Factory() {
            }

            @NotNull
            public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
                return Builder.create(runtime, apiName, data);
            }
        }

        public static final class ApiInvokeInfoFactory {
            private ApiInvokeInfoFactory() {
            }

            @NotNull
            public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
                return Builder.create(runtime, apiName, data);
            }
        }

        public static final class EventBuilder {
            private EventBuilder() {
            }

            @NotNull
            public static Builder create(@NotNull AppContext runtime, @NotNull String apiName, @NotNull ContextDataProvider data) {
                return Builder.create(runtime, apiName, data);
            }
        }
    }

    /**
     * Binary data goes to the script side as base64 text: the script engine here has no native
     * buffer binding.
     */
    public boolean isBase64() {
        // Constant for every invocation, so callers that branch on it always take the base64 path.
        return true;
    }

    /** The call's parameters, read before a handler's parser picks single values out of them. */
    @NotNull
    public SandboxJsonObject parseParams() {
        // No parsing happens here. parseParams and validate both return getParams() unchanged, so
        // validate adds no checks or exceptions of its own.
        return getParams();
    }

    @NotNull
    public SandboxJsonObject validate() {
        return parseParams();
    }
}
