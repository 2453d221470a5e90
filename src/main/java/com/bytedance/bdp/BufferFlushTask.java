/*
 * Runnable that writes a buffer's unflushed tail to the buffer's output stream and advances its
 * flushed mark.
 */
package com.bytedance.bdp;

import java.io.IOException;

class BufferFlushTask implements Runnable {
  final BufferedStreamWriter.Buffer buffer;

  BufferFlushTask(BufferedStreamWriter.Buffer buffer) {
    this.buffer = buffer;
  }

  @Override public void run() {
    if (buffer.flushedSize < buffer.size) {
      try {
        // writes the bytes that were not flushed yet
        int size = buffer.size;
        buffer.output.write(buffer.bytes, buffer.flushedSize, size - buffer.flushedSize);
        // Only reached after a successful write; if write throws, flushedSize keeps its old value
        // and a later run writes the same range again.
        buffer.flushedSize = size;
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
