/*
 * Fetches a download stream: openSource asks HttpClients.openRangeStream for a response given the
 * URL, file size and path, and keeps that response so callers can read the status code, content
 * length and success and later close it. Only a successful response yields the body's source;
 * otherwise a network error detail is built from the status code and message and a
 * ProtocolException is thrown. The response is held open, so callers should call closeResponse
 * when done.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppBrandLogger;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Source;

public class DownloadFetcher {
    private Context context;
    private long fileSize;
    private String filePath;
    private Response response;
    private ResponseBody responseBody;
    public int statusCode;

    public DownloadFetcher( Context context, long fileSize, String filePath) {
        this.context = context;
        this.fileSize = fileSize;
        this.filePath = filePath;
    }

    public Source openSource( String url) throws ProtocolException, IOException {
        // A failed response is also kept in the field, so closeResponse can release it even after
        // openSource throws.
        this.response = HttpClients.openRangeStream(url, this.fileSize, this.filePath);
        if (this.response != null) {
            // statusCode is set only when a response exists; otherwise it keeps its earlier value,
            // 0 at first.
            this.statusCode = this.response.code();
            this.responseBody = this.response.isSuccessful() ? this.response.body() : null;
        } else {
            this.responseBody = null;
        }
        if (this.responseBody != null) {
            return this.responseBody.source();
        }
        int code = 0;
        if (this.response != null) {
            code = this.response.code();
        } else {
            // -1 marks that no response came back at all, apart from any HTTP status.
            code = -1;
        }
        Context ctx = this.context; int responseCode = code; String extra = null;
        if (this.response != null) {
            extra = this.response.message();
        } else {
            // With no response the message lookup gets an empty string rather than null.
            extra = "";
        }
        String detail = ResponseMessages.getMessage(ctx, responseCode, extra);

        Message2 networkErrorDetail = NetworkErrors.createNetworkError(NetworkErrorType.Download, detail);
        // The message carries the code, e.g. "statusCode: 404" for a not-found reply or
        // "statusCode: -1" when no response arrived.
        throw new ProtocolException(networkErrorDetail, "statusCode: " + code);
    }

    public void closeResponse() {
        if (this.response != null) {
            try {
                this.response.close();
            } catch ( Exception e) {
                // Close errors are only logged, so cleanup never throws.
                AppBrandLogger.error("DownloadFetcher", e);
            }
        }
    }

    public long contentLength() {
        // 0 when no successful body was kept; OkHttp's contentLength itself reports -1 when the
        // length is unknown.
        return this.responseBody != null ? this.responseBody.contentLength() : 0;
    }

    public boolean isSuccessful() {
        return this.response != null && this.response.isSuccessful();
    }
}
