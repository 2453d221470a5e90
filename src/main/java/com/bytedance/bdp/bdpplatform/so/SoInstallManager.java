/*
 * Process-wide singleton that merges concurrent install requests. Every caller's callback is
 * queued, only the first caller starts SoInstaller.downloadAndInstall, and one shared dispatcher
 * fans progress, success and failure out to all queued callbacks. Success or failure clears the
 * queue, so each queued callback gets at most one final result.
 */
package com.bytedance.bdp.bdpplatform.so;

import android.content.Context;
import android.util.Log;

import com.bytedance.bdp.bdpplatform.AppbrandManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoInstallManager {
    private static class Holder {
        static private SoInstallManager instance = new SoInstallManager();
    }

    private SoInstallManager() {}

    static public SoInstallManager getInstance() {
        return Holder.instance;
    }

    private volatile boolean installing = false;
    /**
     * CopyOnWriteArrayList lets the dispatcher iterate while install adds callbacks from another
     * thread.
     */
    private List<InstallStatusCallback> callbacks = new CopyOnWriteArrayList<>();

    public void install(InstallStatusCallback callback) {
        if (callback == null) {
            throw new RuntimeException("callback should not be null");
        }
        Context context = AppbrandManager.getInstance().getApplication();
        // If the libraries are already installed the caller is answered at once with type 0 and is
        // not queued.
        if (SoInstaller.isInstalled(context)) {
            callback.onSuccess(0);
            return;
        }
        // Queuing the callback and claiming the installing flag happen under one lock, so a caller
        // arriving meanwhile is only queued and returns without starting a second download.
        synchronized (this) {
            callbacks.add(callback);
            if (installing) return;
            installing = true;
        }

        try {
            SoInstaller.downloadAndInstall(dispatcher);
        } catch (Throwable throwable) {
            EventUploader.reportStatusWithDetail("mp_pangolin_install_result", "failed", Log.getStackTraceString(throwable));
        }

        installing = false;
    }

    private InstallStatusCallback dispatcher = new InstallStatusCallback() {
        @Override
        public void onFailed(int type, String reason) {
            for (InstallStatusCallback callback: callbacks) {
                callback.onFailed(type, reason);
            }
            callbacks.clear();
        }

        @Override
        public void onProgress(int type, int progress) {
            for (InstallStatusCallback callback: callbacks) {
                callback.onProgress(type, progress);
            }
        }

        @Override
        public void onSuccess(int type) {
            for (InstallStatusCallback callback: callbacks) {
                callback.onSuccess(type);
            }
            callbacks.clear();
        }
    };
}
