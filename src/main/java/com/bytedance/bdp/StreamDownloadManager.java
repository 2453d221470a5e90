/*
 * Keeps at most one stream downloader per package, keyed by the package md5, in a static map
 * guarded by the class lock. Starting a download reuses any downloader already registered for that
 * md5 and attaches a wrapped listener. The wrapper forwards every event and unregisters the
 * package when the download completes or delivers a chunk. Stopping looks up the downloader and
 * tells it to stop without unregistering it.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamDownloadManager {

    /**
     * Read and written only while holding the class lock; the downloaders themselves are called
     * outside that lock.
     */
    private static final Map<String, StreamDownloader> downloaders = new HashMap<>();

    @AnyThread
    public static void startStreamDownload(@NonNull final Context context,
                                           @NonNull final AppConfig.PackageConfig packageConfig,
                                           @NonNull final File targetFile,
                                           @NonNull final DownloadListener listener) {
        StreamDownloader downloader;
        // Lookup and insert share one lock, so two concurrent starts for the same md5 end up with
        // a single downloader. A later call's context and targetFile are ignored while one is
        // registered.
        synchronized (StreamDownloadManager.class) {
            downloader = downloaders.get(packageConfig.getMd5());
            if (downloader == null) {
                downloader = new StreamDownloader(context, packageConfig, targetFile);
                downloaders.put(packageConfig.getMd5(), downloader);
            }
        }
        AppBrandLogger.log("StreamDownloader", "startStreamDownloadPkg md5 :", packageConfig.getMd5());
        // startDownload runs outside the lock, and each call passes a new wrapper around its own
        // listener.
        downloader.startDownload(new DownloadCallbackWrapper(listener, packageConfig));
    }

    public static void stopAllStreamDownloads(@NonNull final AppRuntimeBase appRuntime) {
        AppConfig appConfig = appRuntime.getAppInfo();
        // Without app info or a package list there is nothing to stop.
        if (appConfig == null) {
            return;
        }
        List<AppConfig.PackageConfig> packageConfigs = appConfig.getPackageConfigs();
        if (packageConfigs == null) {
            return;
        }
        for (AppConfig.PackageConfig packageConfig : packageConfigs) {
            stopStreamDownload(packageConfig);
        }
    }

    @AnyThread
    private static void finishStreamDownload(@NonNull final AppConfig.PackageConfig packageConfig) {
        synchronized (StreamDownloadManager.class) {
            downloaders.remove(packageConfig.getMd5());
        }
        AppBrandLogger.log("StreamDownloader", "finishStreamDownloadPkg md5:", packageConfig.getMd5());
    }

    @AnyThread
    public static void stopStreamDownload(@NonNull final AppConfig.PackageConfig packageConfig) {
        StreamDownloader downloader = null;
        synchronized (StreamDownloadManager.class) {
            downloader = downloaders.get(packageConfig.getMd5());
        }
        AppBrandLogger.log("StreamDownloader", "stopStreamDownloadPkg appId:", packageConfig.getMd5());
        // Packages with no registered downloader are skipped. The map entry stays in place,
        // because only the complete and chunk callbacks remove it.
        if (downloader != null) {
            downloader.stopDownload();
        }
    }

    private static class DownloadCallbackWrapper implements DownloadListener {
        @Nullable
        private DownloadListener callback;
        @NonNull
        private AppConfig.PackageConfig task;

        DownloadCallbackWrapper(@Nullable DownloadListener callback,
                                @NonNull AppConfig.PackageConfig task) {
            this.callback = callback;
            this.task = task;
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onProgress(int progress) {
            if (callback != null) {
                callback.onProgress(progress);
            }
        }

        @Override
        public void onComplete(@NonNull File file, int downloadTime, long packageSize) {
            if (callback != null) {
                callback.onComplete(file, downloadTime, packageSize);
            }
            // The entry is removed after the listener is told, so a later start for this md5
            // creates a new downloader.
            finishStreamDownload(task);
        }

        @Override
        public void onError(String errorMsg) {
            if (callback != null) {
                // Errors do not unregister the package, so its downloader stays in the map and the
                // next start for this md5 reuses it.
                callback.onError(errorMsg);
            }
        }

        @Override
        public void onChunk(String md5, int fileSize, long task) {
            if (callback != null) {
                callback.onChunk(md5, fileSize,task);
            }
            // The parameter named task shadows the field, so this.task is needed to unregister the
            // package.
            finishStreamDownload(this.task);
        }

        @Override
        public void onFileReady(String path, String info, String detail, int code, long elapsed) {
            if (callback != null) {
                callback.onFileReady(path, info, detail,code,elapsed);
            }
        }
    }
}
