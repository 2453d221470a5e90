/*
 * Wraps an event's parameters in a SandboxJsonObject, whether they come from such an object, a
 * callback result or raw JSON.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Payload of an event sent to the app: named values read back as given.
 */
public class EventData implements ContextDataProvider {
    @NotNull
    private final SandboxJsonObject params;

    public EventData(@NotNull SandboxJsonObject params) {
        this.params = params;
    }

    public EventData(@NotNull CallbackResult result) {
        // The result is turned into JSON at construction, so later changes to it are not seen.
        this(new SandboxJsonObject(result.toJson()));
    }

    public EventData(@Nullable JSONObject json) {
        this(new SandboxJsonObject(json));
    }

    @NotNull
    @Override
    public SandboxJsonObject getParams() {
        return params;
    }

    @Nullable
    @Override
    public Object getValue(@NotNull String name, @NotNull Class<?> clazz) {
        // clazz is ignored: the stored value comes back as it is, with no conversion or type
        // check.
        return params.get(name);
    }
}
