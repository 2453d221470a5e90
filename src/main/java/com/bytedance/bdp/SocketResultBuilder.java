/*
 * Assembles socket event payloads. Callers set any of ten nullable fields through chained setters,
 * and build copies all of them into a SandboxJsonObject wrapped in a SocketMessage. No field is
 * validated, and fields that were never set reach build as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class SocketResultBuilder {
    @Nullable
    private Integer socketTaskId;
    @Nullable
    private String header;
    @Nullable
    private String state;
    @Nullable
    private String data;
    @Nullable
    private JSONArray nativeBuffers;
    @Nullable
    private String socketType;
    @Nullable
    private String protocolType;
    @Nullable
    private String errMsg;
    @Nullable
    private Integer code;
    @Nullable
    private String reason;

    /**
     * Construction goes through create(), so each payload starts from an empty builder.
     */
    private SocketResultBuilder() {
    }

    @NotNull
    public static SocketResultBuilder create() {
        return new SocketResultBuilder();
    }

    @NotNull
    public SocketResultBuilder setCode(@Nullable Integer code) {
        this.code = code;
        return this;
    }

    @NotNull
    public SocketResultBuilder setData(@Nullable String data) {
        this.data = data;
        return this;
    }

    @NotNull
    public SocketResultBuilder setNativeBuffers(@Nullable JSONArray nativeBuffers) {
        this.nativeBuffers = nativeBuffers;
        return this;
    }

    @NotNull
    public SocketMessage build() {
        SandboxJsonObject data = new SandboxJsonObject();
        data.put("socketTaskId", this.socketTaskId);
        data.put("header", this.header);
        data.put("state", this.state);
        data.put("data", this.data);
        data.put("__nativeBuffers__", this.nativeBuffers);
        data.put("socketType", this.socketType);
        data.put("protocolType", this.protocolType);
        data.put("errMsg", this.errMsg);
        data.put("code", this.code);
        data.put("reason", this.reason);
        return new SocketMessage(data);
    }

    @NotNull
    public SocketResultBuilder setSocketTaskId(@Nullable Integer socketTaskId) {
        this.socketTaskId = socketTaskId;
        return this;
    }

    @NotNull
    public SocketResultBuilder setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    @NotNull
    public SocketResultBuilder setHeader(@Nullable String header) {
        this.header = header;
        return this;
    }

    @NotNull
    public SocketResultBuilder setProtocolType(@Nullable String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    @NotNull
    public SocketResultBuilder setReason(@Nullable String reason) {
        this.reason = reason;
        return this;
    }

    @NotNull
    public SocketResultBuilder setSocketType(@Nullable String socketType) {
        this.socketType = socketType;
        return this;
    }

    @NotNull
    public SocketResultBuilder setState(@Nullable String state) {
        this.state = state;
        return this;
    }
}
