/*
 * Callbacks for the stream download of one package, from start through progress to the finished
 * file or an error, with per-chunk and per-file notices as the parts arrive.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

/**
 * Hears the stream download of one package: start, progress (0-100), the finished file with the
 * time taken (ms) and its size, or the error; onChunk and onFileReady for chunks and files of the
 * package as they arrive.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onComplete(@NonNull java.io.File file, int downloadTime, long packageSize);

    void onError(String errorMsg);

    void onChunk(String md5, int fileSize, long task);

    void onFileReady(String path, String info, String detail, int code, long elapsed);
}
