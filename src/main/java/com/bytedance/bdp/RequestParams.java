/*
 * Describes one HTTP request: the URL, the upper-cased method, ordered parameters, headers,
 * multipart files and three timeouts, all set through chained adders and setters. The getters
 * build the wire form from this state. getUrl puts the parameters into the query of a GET.
 * getBodyBytes encodes them as JSON or as a URL-encoded form for any other method. hasFiles tells
 * the sender to build multipart data instead. A repeated parameter, header or file name replaces
 * the earlier value.
 */
package com.bytedance.bdp;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request the runtime makes to its back ends: URL, method, parameters (in the query of a GET,
 * else as a JSON body or a form), headers, files for a multipart upload and timeouts.
 */
public class RequestParams {
    /**
     * Fifteen seconds in milliseconds. All three timeouts start at this value, and the setters
     * store whatever they are given without checking it.
     */
    private static final long DEFAULT_TIMEOUT_MS = 15_000;

    private final String url;
    private final String method;
    private final boolean jsonBody;
    /**
     * Insertion order is kept, so query strings and bodies list the parameters in the order they
     * were added.
     */
    private final Map<String, Object> formFields = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, FormFile> formFiles = new LinkedHashMap<>();
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    private JSONObject extraInfo;

    /**
     * @param jsonBody parameters of a non-GET request go as a JSON object, else as a form
     */
    public RequestParams(String url, String method, boolean jsonBody) {
        this.url = url;
        // A null method becomes GET. Upper-casing lets the "GET" comparisons in getUrl and
        // getBodyBytes also match "get".
        this.method = method == null ? "GET" : method.toUpperCase();
        this.jsonBody = jsonBody;
    }

    public RequestParams addParam(String key, Object value) {
        formFields.put(key, value);
        return this;
    }

    public RequestParams addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Adds a file; a request with files is sent as multipart form data. */
    public RequestParams addFile(String name, File file, String mimeType) {
        formFiles.put(name, new FormFile(file, mimeType));
        return this;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /** Tags the request for logs and reports. */
    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    /** The URL; for a GET with parameters, with them in its query. */
    public String getUrl() {
        // Example: for a GET on "x?a=1" with parameter b=2, the result is "x?a=1&b=2". Existing
        // query parameters stay, and each value goes through String.valueOf, so a null value
        // becomes "null".
        if (!"GET".equals(method) || formFields.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : formFields.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    public String getMethod() {
        return method;
    }

    public boolean isJsonBody() {
        return jsonBody;
    }

    public boolean hasFiles() {
        return !formFiles.isEmpty();
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy, so changes made through it alter this request. The
        // same holds for getFormFields and getFormFiles.
        return headers;
    }

    public Map<String, Object> getFormFields() {
        return formFields;
    }

    public Map<String, FormFile> getFormFiles() {
        return formFiles;
    }

    public String getJsonBody() {
        // Built fresh from the parameters on each call, so it reflects parameters added after
        // earlier calls.
        return new JSONObject(formFields).toString();
    }

    /** The parameters URL-encoded as a form. */
    public String getFormBody() {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, Object> entry : formFields.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // A builder with no parameters has no query, so getEncodedQuery gives null and the body
        // becomes "". Example: a=1 and b="x y" give "a=1&b=x%20y".
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    public String getContentType() {
        // Follows only jsonBody, matching the body getBodyBytes produces. It does not look at
        // hasFiles.
        return jsonBody ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded";
    }

    /** The body of a non-GET request in the content type above. */
    public byte[] getBodyBytes() {
        // A GET returns null rather than an empty array, because its parameters travel in getUrl.
        // Callers must handle the null.
        if ("GET".equals(method)) {
            return null;
        }
        return (jsonBody ? getJsonBody() : getFormBody()).getBytes(StandardCharsets.UTF_8);
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * A file to upload with its mime type, stored in formFiles under its field name. It can only
     * be created from within this package, through addFile.
     */
    public static final class FormFile {
        private final File file;
        private final String mimeType;

        FormFile(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }

        public File getFile() {
            return file;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
