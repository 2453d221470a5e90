/*
 * OkHttp interceptor that asks the server for Brotli or gzip bodies and decodes them itself, so
 * everything downstream sees plain bytes. The returned response is tied to the request as the
 * caller sent it, without the added Accept-Encoding header.
 */
package com.bytedance.bdp;

import org.brotli.dec.BrotliInputStream;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DecompressInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.addHeader("Accept-Encoding", "br, gzip");
        Response proceed = chain.proceed(newBuilder.build());
        Response.Builder newBuilder2 = proceed.newBuilder().request(request);
        String header = proceed.header("Content-Encoding");
        String header2 = proceed.header("Content-Type");
        if ("br".equalsIgnoreCase(header) && HttpHeaders.hasBody(proceed)) {
            Source source = Okio.source(new BrotliInputStream(proceed.body().source().inputStream()));
            // Content-Encoding and Content-Length are removed because they describe the compressed
            // bytes; the decoded length is not known, so -1 is passed as the body length.
            newBuilder2.headers(proceed.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build());
            newBuilder2.body(new RealResponseBody(header2, -1L, Okio.buffer(source)));
        } else if ("gzip".equalsIgnoreCase(header) && HttpHeaders.hasBody(proceed)) {
            GzipSource gzipSource = new GzipSource(proceed.body().source());
            newBuilder2.headers(proceed.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build());
            newBuilder2.body(new RealResponseBody(header2, -1L, Okio.buffer(gzipSource)));
        }
        // Any other encoding, or a response without a body, is returned with its body untouched.
        return newBuilder2.build();
    }
}
