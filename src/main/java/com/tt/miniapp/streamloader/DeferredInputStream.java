/*
 * An InputStream placeholder that can be handed to readers before its data source exists. Every
 * delegating method first blocks in awaitStream until another thread calls setStream, then
 * forwards to that stream. The volatile field lets calls after delivery skip the lock, while the
 * monitor on this object carries the wait and notify.
 */
package com.tt.miniapp.streamloader;

import java.io.IOException;
import java.io.InputStream;

public class DeferredInputStream extends InputStream {

    private volatile InputStream stream;

    public DeferredInputStream() {
    }

    private void awaitStream() {
        if (stream != null) {
            return;
        }
        synchronized (this) {
            // The loop re-checks after each wakeup, so spurious wakeups and caught interrupts
            // simply resume waiting.
            while (stream == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int available() throws IOException {
        awaitStream();
        return stream.available();
    }

    public void setStream(InputStream stream) {
        // A null argument is ignored, so any waiters keep blocking.
        if (stream == null) {
            return;
        }
        // Assigned before notifyAll so that woken waiters see it in their loop check.
        this.stream = stream;
        synchronized (this) {
            notifyAll();
        }
    }

    public void close() throws IOException {
        awaitStream();
        stream.close();
    }

    public synchronized void mark(int readLimit) {
        awaitStream();
        stream.mark(readLimit);
    }

    public boolean markSupported() {
        awaitStream();
        return stream.markSupported();
    }

    public int read() throws IOException {
        awaitStream();
        return stream.read();
    }

    public int read(byte[] buffer) throws IOException {
        awaitStream();
        return stream.read(buffer);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        awaitStream();
        return stream.read(buffer, offset, length);
    }

    public synchronized void reset() throws IOException {
        awaitStream();
        stream.reset();
    }

    public long skip(long count) throws IOException {
        awaitStream();
        return stream.skip(count);
    }


}
