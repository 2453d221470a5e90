/*
 * Fluent builder for socket event payloads. create starts an empty builder, and the ten setters
 * store the task id, header, state, data, native buffers, socket and protocol types, error
 * message, code and reason. build copies all ten fields into one CallbackResult wrapped in
 * EventData. Fields that were never set are passed on as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class SocketEventParamsBuilder {
    @Nullable
    private Integer code;
    @Nullable
    private String data;
    @Nullable
    private String errMsg;
    @Nullable
    private String header;
    /**
     * Written under the key "__nativeBuffers__" rather than its field name.
     */
    @Nullable
    private JSONArray nativeBuffers;
    @Nullable
    private String protocolType;
    @Nullable
    private String reason;
    @Nullable
    private String socketType;
    @Nullable
    private String state;
    /**
     * Integer rather than int, so an unset id stays null instead of defaulting to 0.
     */
    @Nullable
    private Integer socketTaskId;

    private SocketEventParamsBuilder() {
    }

    /**
     * The constructor is private, so this is the only way to get a builder.
     */
    @NotNull
    public static SocketEventParamsBuilder create() {
        return new SocketEventParamsBuilder();
    }

    @NotNull
    public SocketEventParamsBuilder setSocketTaskId(@Nullable Integer socketTaskId) {
        this.socketTaskId = socketTaskId;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setHeader(@Nullable String header) {
        this.header = header;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setState(@Nullable String state) {
        this.state = state;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setData(@Nullable String data) {
        this.data = data;
        return this;
    }

    /**
     * The array is stored as given; later changes to it by the caller show up in the built event.
     */
    @NotNull
    public SocketEventParamsBuilder setNativeBuffers(@Nullable JSONArray nativeBuffers) {
        this.nativeBuffers = nativeBuffers;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setSocketType(@Nullable String socketType) {
        this.socketType = socketType;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setProtocolType(@Nullable String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    /**
     * Nullable Integer, so leaving the code unset keeps it null rather than 0.
     */
    @NotNull
    public SocketEventParamsBuilder setCode(@Nullable Integer code) {
        this.code = code;
        return this;
    }

    @NotNull
    public SocketEventParamsBuilder setReason(@Nullable String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Copies the fields in a fixed order. Each call creates a new CallbackResult, so building
     * twice gives two separate events with the same values.
     */
    @NotNull
    public EventData build() {
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.put("socketTaskId", socketTaskId);
        callbackResult.put("header", header);
        callbackResult.put("state", state);
        callbackResult.put("data", data);
        callbackResult.put("__nativeBuffers__", nativeBuffers);
        callbackResult.put("socketType", socketType);
        callbackResult.put("protocolType", protocolType);
        callbackResult.put("errMsg", errMsg);
        callbackResult.put("code", code);
        callbackResult.put("reason", reason);
        return new EventData(callbackResult);
    }
}
