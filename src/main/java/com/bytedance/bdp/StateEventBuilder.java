/*
 * Fluent builder for a state event: create(), set the optional banner id, state and data, then
 * build() wraps them as the bannerId, state and data entries of a CallbackResult inside an
 * EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class StateEventBuilder {
    @Nullable
    private Integer bannerId;
    @NotNull
    private String state;
    @Nullable
    private JSONObject data;

    private StateEventBuilder() {
    }

    @NotNull
    public static final StateEventBuilder create() {
        return new StateEventBuilder();
    }

    @NotNull
    public final StateEventBuilder setBannerId(@Nullable Integer num) {
        this.bannerId = num;
        return this;
    }

    @NotNull
    public final StateEventBuilder setState(@NotNull String value) {
        this.state = value;
        return this;
    }

    @NotNull
    public final StateEventBuilder setData(@Nullable JSONObject jSONObject) {
        this.data = jSONObject;
        return this;
    }

    @NotNull
    public final EventData build() {
        // All three keys are put even when unset; state has no default, so building before
        // setState passes a null state.
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.put("bannerId", this.bannerId);
        callbackResult.put("state", this.state);
        callbackResult.put("data", this.data);
        return new EventData(callbackResult);
    }
}
