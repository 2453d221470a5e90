package com.bytedance.bdp

import com.tt.miniapphost.AppbrandContext
import java.util.ArrayList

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

    public override fun deleteAndGetSize(): Long {
        val application = AppbrandContext.getInst().getApplicationContext()
        val jsCoreCacheFactories = ArrayList<LaunchCache.LaunchCacheFactory>()
        for (factory in LaunchCache.getCacheFactories(application)) {
            // Only factories whose state is 6 or lower are cleaned.
            if (factory.state() <= 6) {
                jsCoreCacheFactories.add(factory)
            }
        }
        var totalDeleteSize = 0L
        jsCoreCacheFactories.forEach {
            val dbInfoDao = it.openDbInfoDao()
            // Factories without a DAO are skipped. The DAO is closed even if a delete throws.
            if (dbInfoDao != null) {
                try {
                    it.cacheInfoList().forEach { info ->
                        if (info.pkgType() != PkgType.normal) {
                            totalDeleteSize += info.size()
                            info.delete()
                        }
                    }
                } finally {
                    dbInfoDao.close()
                }
            }
        }
        return totalDeleteSize
    }
}
