/*
 * Reads from an okio source while keeping a copy of every byte consumed, read or skipped, in
 * cacheBuffer. Each operation pulls bytes into rawBuffer, copies them to the cache, then drains
 * rawBuffer, which is empty again after each call.
 */
package com.bytedance.bdp;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;

public final class BufferReader implements Closeable {
    private final Buffer cacheBuffer;
    private final Buffer rawBuffer;
    private final BufferedSource source;

    public BufferReader(final BufferedSource source) {
        this.rawBuffer = new Buffer();
        this.cacheBuffer = new Buffer();
        this.source = source;
    }

    /**
     * Reads at most n bytes into sink at offset i and returns the count; at end of source it
     * returns -1 and nothing is cached.
     */
    public int read(final byte[] sink, final int i, final int n) throws IOException {
        final int n2 = (int)this.source.read(this.rawBuffer, n);
        if (n2 > 0) {
            this.rawBuffer.copyTo(this.cacheBuffer, 0L, n2);
            this.rawBuffer.read(sink, i, n2);
        }
        return n2;
    }

    /**
     * Skipped bytes are still copied into the cache; readFully throws EOFException if the source
     * ends before n bytes.
     */
    public void skip(final long n) throws IOException {
        this.source.readFully(this.rawBuffer, n);
        this.rawBuffer.copyTo(this.cacheBuffer, 0L, n);
        this.rawBuffer.skip(n);
    }

    public void readFully(final byte[] sink) throws IOException {
        this.source.readFully(this.rawBuffer, sink.length);
        this.rawBuffer.copyTo(this.cacheBuffer, 0L, sink.length);
        this.rawBuffer.readFully(sink);
    }

    public Buffer getCacheBuffer() {
        return this.cacheBuffer;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
