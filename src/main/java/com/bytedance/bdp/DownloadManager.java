/*
 * Streams a response body to a file in 8 KB reads, telling the callback after each write and the
 * listener once at the end. A failed status or a missing body closes the response and fails at
 * once. An I/O error removes the file and fails. Otherwise the listener hears success with the
 * same file.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves downloaded responses to files (DownloadCallback hands each response over), telling the
 * progress to the callback and the outcome to the listener.
 */
public class DownloadManager {
    private static final String TAG = "tma_DownloadManager";

    /** Told how a download ended. */
    public interface DownloadListener {
        void onSuccess(@NonNull File file);

        void onFail(String message, @Nullable Throwable throwable);
    }

    /** Told the bytes written so far and the total (-1 when the server gave none). */
    public interface Callback {
        void onProgress(long written, long total);
    }

    /**
     * Writes the body of a successful response to file, replacing what was there. A failed status,
     * an empty body or a write error ends in listener.onFail, and a partly written file is removed.
     */
    void saveResponseToFile(@NonNull Response response, @NonNull File file, @Nullable DownloadListener listener,
                            @Nullable Callback callback) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            // The response is closed before reporting, so the listener gets the status code but no
            // body.
            response.close();
            if (listener != null) {
                listener.onFail("download fail, code: " + response.code(), null);
            }
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing parent folders are made first; if that fails, opening the stream throws and
            // the error path below runs.
            parent.mkdirs();
        }
        // contentLength is -1 when the length is unknown, and that -1 is passed on as the total.
        long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        // Both streams close when the block ends, on success or on error, before the listener is
        // told.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // Called once per read, so a 20000-byte body of known length read in full chunks
                // reports 8192, 16384 and 20000, each against 20000.
                if (callback != null) {
                    callback.onProgress(written, total);
                }
            }
        } catch (IOException e) {
            AppBrandLogger.e(TAG, "saveResponseToFile", e);
            // The stream replaced the file's old content, so after a failure only partial content
            // remains, and it is deleted here.
            file.delete();
            if (listener != null) {
                listener.onFail("download fail", e);
            }
            return;
        }
        // Success is reported only after the whole body was written and both streams were closed.
        if (listener != null) {
            listener.onSuccess(file);
        }
    }
}
