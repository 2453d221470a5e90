/*
 * Wraps an okio Source so that each read which returns bytes reports the running total to a
 * listener. A null listener returns the original source unwrapped.
 */
package com.bytedance.bdp;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class SourceProgressWrapper {
  /**
   * 为 Source 添加进度回调功能
   * @param originalSource 原始 Source
   * @param listener 进度监听器
   * @return 包装后的 Source
   */
  public static Source wrapWithProgress(Source originalSource, final ProgressListener listener) {
    if (listener == null) {
      return originalSource;
    }

    return new ForwardingSource(originalSource) {
      // Kept per wrapped source and grows across reads.
      long totalBytesRead = 0;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // A read returning -1 at end of stream, or 0, does not fire the callback.
        if (bytesRead > 0) {
          totalBytesRead += bytesRead;
          // The long total is narrowed to int, so it wraps after Integer.MAX_VALUE bytes.
          listener.onProgress((int)totalBytesRead);
        }

        return bytesRead;
      }
    };
  }

  /**
   * 进度监听接口
   */
  public interface ProgressListener {
    /**
     * 读取进度回调
     * @param totalBytesRead 已读取的总字节数（累积值）
     */
    void onProgress(int totalBytesRead);
  }
}
