/*
 * Callback for a file's start and its byte chunks, each with FileInfo2.
 */
package com.bytedance.bdp;

/**
 * 字节数据分块监听
 */
public interface ByteChunkListener {
    public void onStart(FileInfo2 fileInfo);

    // buffer 数据回调
    public void onData(FileInfo2 fileInfo, byte[] buffer, int offset, int length);
}
