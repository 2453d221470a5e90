/*
 * Holds the response fields that the request code sets. The body lives either as text or as bytes,
 * and each setter clears the other form, so only the last one set counts until a getter converts
 * it.
 */
package com.bytedance.bdp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of a request made through the HTTP client: status, message, headers and body (kept as
 * text, or as raw bytes read as UTF-8 text).
 */
public class HttpResponseData {
    private int statusCode;
    private String message;
    private String body;
    private byte[] rawBody;
    private Throwable throwable;
    /**
     * getHeaders returns this live list, so headers are added through it.
     */
    private final List<NameValuePair> headers = new ArrayList<>();

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public void setBody(String body) {
        this.body = body;
        this.rawBody = null;
    }

    public void setRawBody(byte[] rawBody) {
        this.rawBody = rawBody;
        this.body = null;
    }

    /**
     * Encodes the text anew on each call without storing the bytes; after setBody("hi"), every
     * getRawBody call returns a fresh two-byte array.
     */
    public byte[] getRawBody() {
        if (rawBody == null && body != null) {
            return body.getBytes(StandardCharsets.UTF_8);
        }
        return rawBody;
    }

    /** The failure that kept the request from completing, if any. */
    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getBody() {
        // Decodes once and stores the text, after which both forms are set; for example,
        // setRawBody with the UTF-8 bytes of "ok" makes getBody return "ok" and keep it.
        if (body == null && rawBody != null) {
            body = new String(rawBody, StandardCharsets.UTF_8);
        }
        return body;
    }

    /**
     * These aliases all read the same body through getBody.
     */
    public String getData() {
        return getBody();
    }

    public String getStringBody() {
        return getBody();
    }

    public String getResponseString() {
        return getBody();
    }

    public String getResponse() {
        return getBody();
    }

    public String value() {
        return getBody();
    }
}
