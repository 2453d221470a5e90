/*
 * Holds a text payload and a byte payload side by side; the byte array is stored by reference, not
 * copied.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import androidx.annotation.Nullable;

/**
 * A message to send on a socket: text, or else bytes.
 */
public class SendMessageParams {
    @Nullable
    public final String data;
    @Nullable
    public final byte[] byteData;

    public SendMessageParams(@Nullable String data, @Nullable byte[] byteData) {
        this.data = data;
        this.byteData = byteData;
    }
}
