/*
 * Defines only the shared Buffer state: the output, the fixed-capacity bytes and the two counters.
 */
package com.bytedance.bdp;

import java.io.OutputStream;

/**
 * Writes to an output through a buffer: bytes gather in a {@link Buffer} and reach the output
 * when a BufferFlushTask runs.
 */
public class BufferedStreamWriter {

    /** Bytes [0, size) gathered for output; [0, flushedSize) of them have been written. */
    static class Buffer {
        final OutputStream output;
        final byte[] bytes;
        /**
         * Volatile, so a count written by one thread is seen by the thread that flushes.
         */
        volatile int size;
        volatile int flushedSize;

        Buffer(OutputStream output, int capacity) {
            this.output = output;
            this.bytes = new byte[capacity];
        }
    }
}
