/*
 * Read sequentially: open, then read, readFully or skip, then close; a progress listener hears the
 * bytes read.
 */
package com.bytedance.bdp;

import java.io.IOException;

/**
 * Bytes of a package read front to back, from a file or from the network.
 */
public interface DataSource {
    void open() throws ProtocolException;

    int read(byte[] bytes, int off, int len) throws IOException;

    void readFully(byte[] buf) throws IOException;

    void skip(long offset) throws IOException;

    /** The total number of bytes, or -1 when unknown. */
    long getLength();

    void close();

    void setProgressListener(ProgressListener progressListener);

    /** Told the number of bytes read so far. */
    interface ProgressListener {
        void onProgress(int progress);
    }
}
