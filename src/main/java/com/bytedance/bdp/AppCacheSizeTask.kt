package com.bytedance.bdp

import com.tt.miniapphost.AppbrandContext
import com.tt.miniapp.AppbrandApplicationImpl

/**
 * Cache cleanup task rooted at the launch cache directory. It is always available.
 */
open class AppCacheSizeTask : AppbrandPath() {
    init {
        path = LaunchCache.getCacheDir(AppbrandContext.getInst().getApplicationContext())
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Deletes the cached versions that were not opened normally (async updates, preloads, silent
     * downloads) of every app but the running one, and returns the bytes freed. An app whose cache
     * lock is taken is skipped.
     */
    public override fun deleteAndGetSize(): Long {
        val application = AppbrandContext.getInst().getApplicationContext()
        val runningAppId = AppbrandApplicationImpl.getInst().appInfo?.appId
        var totalDeleteSize = 0L
        val appDirs = LaunchCache.getCacheDir(application).listFiles() ?: return 0L
        for (appDir in appDirs) {
            if (!appDir.isDirectory || appDir.name == runningAppId) continue
            val factory = LaunchCache.createFactory(application, appDir.name)
            val lock = factory.tryLock() ?: continue
            try {
                factory.entries().filter { it.requestType != InitRequestType.normal }.forEach { entry ->
                    totalDeleteSize += entry.installDir().parentFile?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
                    entry.clear()
                }
            } finally {
                lock.release()
            }
        }
        return totalDeleteSize
    }
}
