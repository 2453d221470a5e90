/*
 * Captures a body for reporting: createBodySink returns a stream that counts bytes as written,
 * decodes gzip or deflate content and collects the decoded bytes in memory. getBody and finishBody
 * need createBodySink to run first, and finishBody sends both sizes to the reporter, cast to
 * DevToolsNetworkReporter.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.InflaterOutputStream;

public class BodyRecorder {
    private final ReportSink reporter;
    private final String requestUrl;
    private ByteArrayOutputStream bodyBuffer;
    private CountingOutputStream encodingStream;

    public BodyRecorder(ReportSink reporter, String requestUrl) {
        this.reporter = reporter;
        this.requestUrl = requestUrl;
    }

    // Decodes compressed bodies into the buffer while counting the encoded bytes written.
    public OutputStream createBodySink(@Nullable String encodingHeader) throws IOException {
        ByteArrayOutputStream rawSink = new ByteArrayOutputStream();
        OutputStream decodingSink;
        if ("gzip".equals(encodingHeader)) {
            decodingSink = GunzippingOutputStream.create(rawSink);
        } else if ("deflate".equals(encodingHeader)) {
            decodingSink = new InflaterOutputStream(rawSink);
        } else {
            decodingSink = rawSink;
        }
        // The counter sits in front of the decoder, so getCount gives bytes as received while
        // bodyBuffer.size() gives decoded bytes; 300 gzip bytes expanding to 1200 report 1200 and
        // 300.
        OutputStream countingSink =
                this.encodingStream = new CountingOutputStream(decodingSink);
        this.bodyBuffer = rawSink;
        return countingSink;
    }

    private void checkBodyCreated() {
        if (!this.hasBody()) {
            throw new IllegalStateException("No body found; has createBodySink been called?");
        }
    }

    public byte[] getBody() {
        this.checkBodyCreated();
        return this.bodyBuffer.toByteArray();
    }

    public void finishBody() {
        this.checkBodyCreated();
        ((DevToolsNetworkReporter)reporter).reportBodySize(requestUrl, bodyBuffer.size(), (int) this.encodingStream.getCount());
    }

    public boolean hasBody() {
        return bodyBuffer != null;
    }
}
