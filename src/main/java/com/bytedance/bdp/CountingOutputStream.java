/*
 * Output stream wrapper that forwards each write to the wrapped stream and keeps a running total
 * of the bytes written, which getCount returns.
 */
package com.bytedance.bdp;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class CountingOutputStream extends FilterOutputStream {
  private long count;
  
  public CountingOutputStream(OutputStream outputStream) {
    super(outputStream);
  }
  
  public long getCount() {
    return this.count;
  }
  
  @Override
  public void write(int oneByte) throws IOException {
    this.out.write(oneByte);
    // The byte is counted only after the wrapped write returns, so a write that throws adds
    // nothing to the total.
    this.count++;
  }
  
  @Override
  public void write(byte[] buffer) throws IOException {
    int i = buffer.length;
    this.out.write(buffer, 0, i);
    this.count += i;
  }
  
  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    this.out.write(buffer, offset, length);
    this.count += length;
  }
}
