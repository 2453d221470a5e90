/*
 * Builds the RandomAccessReader reads on readFully, skip and position from the DataSource side,
 * and routes setCallback to setProgressListener.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A data source made for a context. It is also read as a RandomAccessReader: ints are big-endian,
 * a string is its length (int) and its UTF-8 bytes, and a seek moves by skip from position().
 */
public abstract class BaseDataSource2 implements DataSource, RandomAccessReader {
    protected final Context context;

    public BaseDataSource2(Context context) {
        this.context = context;
    }

    @Override
    public int readInt() throws IOException {
        byte[] b = new byte[4];
        readFully(b);
        // Big-endian: bytes 00 00 01 02 give 258; the & 0xff keeps a byte such as 0xff from
        // sign-extending to -1.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    @Override
    public String readStringAt(long position) throws IOException {
        seek(position);
        int length = readInt();
        // A negative length fails here rather than at the array allocation.
        if (length < 0) {
            throw new IOException("bad string length: " + length);
        }
        byte[] bytes = new byte[length];
        readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void seek(long position) throws IOException {
        // The skip is relative: seeking to 4 from position 10 passes -6 to skip.
        skip(position - position());
    }

    @Override
    public void setCallback(DataSource.ProgressListener callback) {
        setProgressListener(callback);
    }
}
