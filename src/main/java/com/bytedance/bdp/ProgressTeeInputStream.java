/*
 * Wraps an input stream so that each byte read is counted on a NetworkEventReporter and copied to
 * a tee output stream. When the source returns -1 (end of stream), the tee is closed and the
 * reporter is told the transfer finished. An IOException from the source is reported as a failure
 * and rethrown. A failed tee write only closes the tee, and reading continues. When a
 * CountingOutputStream listener is given, its growing count is forwarded to the reporter as deltas
 * of encoded bytes.
 */
package com.bytedance.bdp;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies everything read to an output stream and reports the byte counts.
 */
public final class ProgressTeeInputStream extends FilterInputStream {
    /**
     * Chunk size used by skip and by the drain in close.
     */
    private final static int DEFAULT_BUFFER_SIZE = 1024;

    private final OutputStream teeOutput;

    /**
     * When null, no encoded-byte counts are reported.
     */
    @Nullable
    private final CountingOutputStream listener;
    private final NetworkEventReporter counter;
    /**
     * Last listener count sent, so each report sends only the increase.
     */
    private long bytesReported = 0L;
    /**
     * Allocated lazily by the first skip and reused afterwards.
     */
    @GuardedBy("this") @Nullable private byte[] buffer;
    /**
     * Set once the source returns -1, so close knows no drain is needed.
     */
    @GuardedBy("this") private boolean eof;
    /**
     * Set once the tee is closed; later writes are dropped and closeTee becomes a no-op.
     */
    @GuardedBy("this") private boolean closed;

    public ProgressTeeInputStream(final InputStream in,
                                  final String id,
                                  final OutputStream teeOutput,
                                  @Nullable final CountingOutputStream listener,
                                  final NetworkEventReporter counter) {
        super(in);

        this.teeOutput = teeOutput;
        this.listener = listener;
        this.counter = counter;
        this.closed = false;
    }

    @Override
    public int read() throws IOException {
        try {
            final int ch = in.read();
            // onBytesRead passes ch through unchanged and handles the -1 end-of-stream case.
            final int received = onBytesRead(ch);
            if (ch != -1) {
                counter.addReceivedBytes(1);
                writeByteToTee(ch);
            }
            return received;
        } catch (IOException e) {
            counter.reportFailed(e);
            throw e;
        }
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (buffer == null) {
            buffer = new byte[DEFAULT_BUFFER_SIZE];
        }

        long skipped = 0;
        while (skipped < byteCount) {
            // The cast is exact because the value is at most buffer.length, which is 1024.
            int toSkip = (int) Math.min(buffer.length, byteCount - skipped);
            int read = read(buffer, 0, toSkip);
            if (read == -1) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            // A zero-length request returns 0 here, which then reports 0 received bytes and writes
            // nothing useful to the tee.
            final int numRead = onBytesRead(in.read(buffer, offset, length));
            if (numRead != -1) {
                counter.addReceivedBytes(numRead);
                writeToTee(buffer, offset, numRead);
            }
            return numRead;
        } catch (IOException e) {
            counter.reportFailed(e);
            throw e;
        }
    }

    /**
     * Only -1 triggers the end-of-stream steps; every count is returned unchanged.
     */
    private synchronized int onBytesRead(int bytesRead) {
        if (bytesRead == -1) {
            closeTee();
            counter.reportFinished();
            eof = true;
        }

        return bytesRead;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public void mark(int readlimit) {
        /* do nothing */
    }

    @Override
    public void reset() {
        // Consistent with markSupported returning false and mark doing nothing.
        throw new UnsupportedOperationException("Mark not supported");
    }

    @Override
    public void close() throws IOException {
        try {
            // Draining the rest of the stream sends every remaining byte through counting and the
            // tee, and triggers the finished report, before closing.
            if (!eof) {
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                while (read(buffer) != -1) { }
            }
        } finally {
            // Runs even if draining throws, so both the source and the tee get closed; closeTee
            // does nothing if end of stream already closed the tee.
            super.close();
            closeTee();
        }
    }

    private synchronized void writeByteToTee(final int oneByte) {
        if (closed) {
            return;
        }

        try {
            teeOutput.write(oneByte);
            reportProgress();
        } catch (final IOException e) {
            // The read still succeeds for the caller; only copying to the tee stops.
            closeTee();
        }
    }

    private synchronized void writeToTee(
            final byte[] out,
            final int offset,
            final int count) {
        if (closed) {
            return;
        }

        try {
            teeOutput.write(out, offset, count);
            reportProgress();
        } catch (final IOException e) {
            closeTee();
        }
    }

    private synchronized void closeTee() {
        if (!closed) {
            try {
                teeOutput.close();
                // Reads the listener count after the tee is closed, so the last report reflects
                // the count at that point.
                reportProgress();
            } catch (final IOException e) {
                // Do nothing.
            } finally {
                // Set in finally, so a close that throws is not attempted again.
                closed = true;
            }
        }
    }

    private void reportProgress() {
        if (listener != null) {
            final long count = listener.getCount();
            // For example, a count of 3000 after a previous 1024 reports 1976 and stores 3000. The
            // cast assumes each increase fits in an int.
            final int delta = (int) (count - bytesReported);
            counter.addEncodedBytes(delta);
            this.bytesReported = count;
        }
    }
}
