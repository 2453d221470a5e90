/*
 * Fluent builder for a modal button result. create() gives an empty builder, and each setter
 * stores one optional value and returns the same builder for chaining. build() copies the three
 * values under "buttonId", "errCode" and "errMsg" into a new SandboxJsonObject and wraps it in an
 * AccelerometerChangeEvent.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModalButtonResultBuilder {

    @Nullable
    private Integer errCode;
    @Nullable
    private String buttonId;
    @Nullable
    private String errMsg;

    private ModalButtonResultBuilder() {
    }

    @NotNull
    public static ModalButtonResultBuilder create() {
        return new ModalButtonResultBuilder();
    }

    @NotNull
    public AccelerometerChangeEvent build() {
        // Each build creates a new object, so the builder can be reused; fields never set are
        // passed to put as null.
        SandboxJsonObject result = new SandboxJsonObject();
        result.put("buttonId", this.buttonId);
        result.put("errCode", this.errCode);
        result.put("errMsg", this.errMsg);
        return new AccelerometerChangeEvent(result);
    }

    @NotNull
    public ModalButtonResultBuilder setErrCode(@Nullable Integer value) {
        this.errCode = value;
        return this;
    }

    @NotNull
    public ModalButtonResultBuilder setButtonId(@Nullable String value) {
        this.buttonId = value;
        return this;
    }

    @NotNull
    public ModalButtonResultBuilder setErrMsg(@Nullable String value) {
        this.errMsg = value;
        return this;
    }
}
