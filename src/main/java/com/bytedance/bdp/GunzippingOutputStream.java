/*
 * Collects compressed bytes in memory through both write methods. Only close unpacks them and
 * pushes the result to the sink, so the sink receives nothing before close.
 */
package com.bytedance.bdp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * An output that takes gzip data and writes it, unpacked, to its sink. The packed bytes gather
 * until close, then the sink gets the whole unpacked body.
 */
public final class GunzippingOutputStream extends OutputStream {
    private final OutputStream sink;
    private final ByteArrayOutputStream packed = new ByteArrayOutputStream();
    private boolean closed;

    private GunzippingOutputStream(OutputStream sink) {
        this.sink = sink;
    }

    public static GunzippingOutputStream create(OutputStream sink) {
        return new GunzippingOutputStream(sink);
    }

    @Override
    public void write(int b) throws IOException {
        packed.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        packed.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before unpacking, so a second close returns at once, even when the first one failed.
        closed = true;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed.toByteArray()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the gzip data; corrupt data throws an IOException out
            // of close instead.
            while ((read = in.read(buffer)) > 0) {
                sink.write(buffer, 0, read);
            }
        } finally {
            // The sink is closed even when unpacking fails.
            sink.close();
        }
    }
}
