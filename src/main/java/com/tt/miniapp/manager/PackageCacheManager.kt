/*
 * Each download writes one entry to the "package_cache" preferences, with the folder path as key
 * and the launch time as value; a second download of the same path overwrites the time.
 */
package com.tt.miniapp.manager

import android.content.Context
import com.tt.miniapp.storage.KVUtil

/**
 * Remembers which package folders were filled by background downloads, and for which launch, so
 * the launch cache can tell fresh packages from stale ones.
 */
object PackageCacheManager {

    @JvmStatic
    fun onPackageDownloaded(context: Context, path: String, launchTime: Long) {
        KVUtil.getSharedPreferences(context, "package_cache").edit().putLong(path, launchTime).apply()
    }
}
