/*
 * Carries the arguments for opening a socket; only the url is required, and header, protocols and
 * socketType may be null.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A socket to open (createSocketTask): its url, the request header, the sub-protocols and the
 * socket type ("tradition" when none is given).
 */
public class SocketTaskParams {
    @NonNull
    public final String url;
    @Nullable
    public final JSONObject header;
    @Nullable
    public final JSONArray protocols;
    /**
     * A null value is kept as null; this class fills in no default.
     */
    @Nullable
    public final String socketType;

    public SocketTaskParams(@NonNull String url, @Nullable JSONObject header, @Nullable JSONArray protocols,
                            @Nullable String socketType) {
        this.url = url;
        this.header = header;
        this.protocols = protocols;
        this.socketType = socketType;
    }
}
