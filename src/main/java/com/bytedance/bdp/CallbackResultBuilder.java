/*
 * Collects errCode, errMsg and from through chained setters and packs them into a CallbackResult
 * wrapped in EventData. Instances come only from create(), and each setter returns the same
 * builder.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackResultBuilder {
    @Nullable
    private Integer errCode;
    @Nullable
    private String errMsg;
    @NotNull
    private String from;

    private CallbackResultBuilder() {
    }

    @NotNull
    public static CallbackResultBuilder create() {
        return new CallbackResultBuilder();
    }

    @NotNull
    public CallbackResultBuilder setErrCode(@Nullable Integer errCode) {
        this.errCode = errCode;
        return this;
    }

    @NotNull
    public CallbackResultBuilder setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    /**
     * Every build puts all three keys, including ones never set, and returns a new EventData, so
     * one builder can be built repeatedly.
     */
    @NotNull
    public EventData build() {
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.put("errCode", errCode);
        callbackResult.put("errMsg", errMsg);
        callbackResult.put("from", from);
        return new EventData(callbackResult);
    }

    @NotNull
    public CallbackResultBuilder setFrom(@NotNull String from) {
        this.from = from;
        return this;
    }
}
