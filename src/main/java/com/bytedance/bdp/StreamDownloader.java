/*
 * Shares one network download of a package among every listener that asks for it. The first
 * startDownload call starts the transfer through FileDownloader and is the only caller told
 * onStart; later calls only add their listener to the list. Callbacks from the downloader copy the
 * listener list under the lock and send progress, completion or error to every listener.
 * stopDownload only sets a flag that silences those callbacks; the flag is not passed to the
 * downloader.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one package (from the first url of its config) into the target file. Listeners that
 * join while it runs hear the same download; a stopped download tells nobody of its end.
 */
class StreamDownloader {
    private final AppConfig.PackageConfig packageConfig;
    private final File targetFile;
    private final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * Set once, under the lock, by the first startDownload; later callers only join the listener
     * list.
     */
    private boolean started;
    /**
     * Volatile because stopDownload writes it and the downloader callbacks read it, possibly on
     * different threads.
     */
    private volatile boolean stopped;

    StreamDownloader(@NonNull Context context, @NonNull AppConfig.PackageConfig packageConfig, @NonNull File targetFile) {
        this.packageConfig = packageConfig;
        this.targetFile = targetFile;
    }

    void startDownload(@NonNull DownloadListener listener) {
        // Adding the listener and testing started in one lock means a listener that joins during
        // the first call's setup is still in the list the callbacks copy.
        synchronized (this) {
            listeners.add(listener);
            if (started) {
                return;
            }
            started = true;
        }
        listener.onStart();
        List<String> urls = packageConfig.getPath();
        // With no url the download never starts, and every listener added so far hears the error.
        if (urls.isEmpty()) {
            notifyError("no package url");
            return;
        }
        File dir = targetFile.getParentFile();
        // Creates the parent folder so the downloader has somewhere to write the target file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        final long startTime = SystemClock.elapsedRealtime();
        // A target with no parent passes an empty folder path and only the file name.
        FileDownloader.getInstance().download(urls.get(0), dir != null ? dir.getPath() : "", targetFile.getName(),
                new AbstractDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        if (stopped) {
                            return;
                        }
                        // Elapsed ms since the start, cast to int; e.g. a start at 1000 and
                        // success at 3500 gives 2500.
                        int downloadTime = (int) (SystemClock.elapsedRealtime() - startTime);
                        for (DownloadListener each : snapshot()) {
                            each.onComplete(targetFile, downloadTime, targetFile.length());
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                        if (stopped) {
                            return;
                        }
                        for (DownloadListener each : snapshot()) {
                            each.onProgress(progress);
                        }
                    }

                    @Override
                    public void onDownloadFailed(Throwable t) {
                        if (!stopped) {
                            notifyError(String.valueOf(t.getMessage()));
                        }
                    }
                });
    }

    void stopDownload() {
        stopped = true;
    }

    /**
     * Copies under the lock, so callbacks iterate without racing a startDownload that adds a
     * listener.
     */
    private synchronized List<DownloadListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    /**
     * Sends the message to each listener; the download-failed path checks stopped before calling
     * this.
     */
    private void notifyError(String message) {
        for (DownloadListener each : snapshot()) {
            each.onError(message);
        }
    }
}
