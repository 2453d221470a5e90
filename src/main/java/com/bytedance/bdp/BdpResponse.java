/*
 * Setters fill the response and return it for chaining, and several getters are plain aliases of
 * one another. getBinaryBody drains and closes the stream once and keeps the bytes. After that,
 * getStream, getStringBody and later getBinaryBody calls all use those kept bytes.
 */
package com.bytedance.bdp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of a request made through the network service: status code, message, headers and a
 * body stream. The body can be read once as a stream, or as bytes or text (read and kept).
 */
public class BdpResponse {
    private int code;
    private String message;
    private Throwable throwable;
    private InputStream inputStream;
    private byte[] body;
    /**
     * Returned as is by getHeaders and filled through it; there is no setter.
     */
    private final Map<String, String> headers = new HashMap<>();

    public BdpResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public BdpResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public BdpResponse setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public BdpResponse setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        // Drops any bytes kept from an earlier stream, so reads use the new one.
        this.body = null;
        return this;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Throwable getFailThrowable() {
        return throwable;
    }

    /** A 2xx code. */
    public boolean isSuccessful() {
        // For example, 200 and 204 pass, while 304 and an unset 0 do not.
        return code >= 200 && code < 300;
    }

    public boolean isSuccess() {
        return isSuccessful();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The body stream; after the body was read as bytes or text, a stream over those bytes. */
    public InputStream getStream() {
        if (body != null) {
            return new ByteArrayInputStream(body);
        }
        // Before the body is read, this is the raw stream, and reading it leaves less, or nothing,
        // for getBinaryBody.
        return inputStream;
    }

    public byte[] getBinaryBody() {
        if (body == null) {
            if (inputStream == null) {
                return null;
            }
            // Reads in 8 KiB chunks until the end of the stream. The stream is closed whatever
            // happens, and an IOException comes out unchecked with body still null.
            try (InputStream in = inputStream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                body = out.toByteArray();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Returns the same array every time, so changing it changes later reads.
        return body;
    }

    public byte[] getBodyBytes() {
        return getBinaryBody();
    }

    public String getStringBody() {
        byte[] bytes = getBinaryBody();
        // Decoded as UTF-8; malformed bytes become the replacement character rather than failing.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public String getBodyString() {
        return getStringBody();
    }

    public String getData() {
        return getStringBody();
    }

}
