/*
 * Streams one URL into dir/fileName on the shared long-IO pool, using one OkHttpClient for all
 * downloads. All listener calls come from that pool thread, not the main thread. The listener
 * hears onResponse first, then percent changes while bytes are written, then success or failure.
 * Any failure deletes the target file.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a folder on a background thread, telling the listener of the response, the
 * progress in percent, and the success or failure.
 */
public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();

    /** Hears one download. */
    public interface DownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed(Throwable t);

        default void onResponse(Response response) {
        }
    }

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(@NonNull final String url, @NonNull final String dir, @NonNull final String fileName,
            @NonNull final DownloadListener listener) {
        // download returns at once; the caller learns of the outcome only through the listener.
        ThreadPools.longIO().execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(dir, fileName);
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // onResponse runs before the status is checked, so it also sees error
                    // responses; the response is closed when the try block ends.
                    listener.onResponse(response);
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body counts as a failure, with the HTTP
                        // code in the message.
                        throw new IOException("download failed: " + response.code());
                    }
                    // contentLength() is -1 when the size is unknown; then no progress is
                    // reported, though the download still runs.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    // FileOutputStream replaces any file already at the target.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // For example, 4096 of 8192 bytes gives 50. Since only changed
                                // values are sent, the listener gets at most 101 progress calls,
                                // from 0 to 100.
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                    }
                    // onDownloadSuccess runs inside the try, so an exception it throws is caught
                    // below, deletes the file and is also reported through onDownloadFailed.
                    listener.onDownloadSuccess();
                } catch (Throwable t) {
                    // This deletes the partial file, or an older file of the same name if the
                    // failure came before writing started.
                    target.delete();
                    listener.onDownloadFailed(t);
                }
            }
        });
    }
}
