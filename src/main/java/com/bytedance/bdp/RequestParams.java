package com.bytedance.bdp;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request the runtime makes to its back ends: URL, method, parameters (sent as a JSON body or
 * as a form, or in the query of a GET), headers, files for a multipart upload and timeouts.
 */
public class RequestParams {
    private final String url;
    private final String method;
    private final boolean jsonBody;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private JSONObject extraInfo;

    /**
     * @param jsonBody parameters of a non-GET request go as a JSON object, else as a form
     */
    public RequestParams(String url, String method, boolean jsonBody) {
        this.url = url;
        this.method = method;
        this.jsonBody = jsonBody;
    }

    public RequestParams addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestParams addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Adds a file; a request with files is sent as multipart form data. */
    public RequestParams addFile(String name, File file, String mimeType) {
        files.add(new FilePart(name, file, mimeType));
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

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public boolean isJsonBody() {
        return jsonBody;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<FilePart> getFiles() {
        return files;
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

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public static final class FilePart {
        public final String name;
        public final File file;
        public final String mimeType;

        FilePart(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
