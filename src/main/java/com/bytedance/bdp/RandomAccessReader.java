/*
 * Contract for a seekable byte source: open it, which may throw ProtocolException, then read and
 * seek by position, report progress through a listener, and close it.
 */
package com.bytedance.bdp;

import java.io.IOException;

public interface RandomAccessReader {

    public void open() throws ProtocolException;

    public int read(byte[] buffer, int offset, int count) throws IOException;

    public String readStringAt(long position) throws IOException;

    public void readFully(byte[] buffer) throws IOException;

    public int readInt() throws IOException;

    public void seek(long position) throws IOException;

    public long position();

    public void close();

    public void setCallback(DataSource.ProgressListener callback);

}
