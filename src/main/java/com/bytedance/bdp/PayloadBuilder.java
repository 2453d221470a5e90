/*
 * Fluent builder that gathers a guid, a state and a JSON data object and wraps them in an
 * EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PayloadBuilder {
    /**
     * Private, so instances come only from create().
     */
    private PayloadBuilder() {
    }

    @Nullable
    private String guid;

    @Nullable
    private String state;

    @Nullable
    private JSONObject data;

    @NotNull
    public static PayloadBuilder create() {
        return new PayloadBuilder();
    }

    @NotNull
    public EventData build() {
        // All three keys are put every time, including any whose setter was never called and so
        // still hold null.
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.put("guid", this.guid);
        callbackResult.put("state", this.state);
        callbackResult.put("data", this.data);
        return new EventData(callbackResult);
    }

    @NotNull
    public PayloadBuilder setGuid(@Nullable String str) {
        // Each setter returns this for chaining, and a later call replaces the earlier value.
        this.guid = str;
        return this;
    }

    @NotNull
    public PayloadBuilder setData(@Nullable JSONObject jSONObject) {
        this.data = jSONObject;
        return this;
    }

    @NotNull
    public PayloadBuilder setState(@Nullable String str) {
        this.state = str;
        return this;
    }
}
