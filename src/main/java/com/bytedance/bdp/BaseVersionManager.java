/*
 * Keeps the current base folder and version text in one process-wide instance;
 * setCurrentBaseVersion records both and logs them.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

/**
 * The base (JS SDK) version apps are started with: the folder it was unpacked to and its version
 * text.
 */
public final class BaseVersionManager {
    private volatile String currentPath;
    private volatile String currentVersionName;

    private BaseVersionManager() {
    }

    public static final class Holder {
        /**
         * Built the first time Holder is touched, and the JVM's class initialization makes it only
         * once.
         */
        public static final BaseVersionManager INSTANCE = new BaseVersionManager();
    }

    public void setCurrentBaseVersion(String versionPath, String versionName) {
        currentPath = versionPath;
        currentVersionName = versionName;
        AppBrandLogger.i("tma_BaseVersionManager", "current base version", versionName, versionPath);
    }
}
