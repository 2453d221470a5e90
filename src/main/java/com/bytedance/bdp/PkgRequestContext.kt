/*
 * Holds one request's state for PkgRequester, which sets url, duration, errorMessage and succeeded
 * as it goes. errorMessage starts empty, and succeeded stays false until a cache hit or a download
 * sets it.
 */
package com.bytedance.bdp

/**
 * One package to fetch for a launch: the page it is for, the launch it belongs to, and, once
 * fetched, the url it came from, how long it took or why it failed.
 */
class PkgRequestContext(val path: String, val launchTime: Long, val packageConfig: AppConfig.PackageConfig) {
    var url: String? = null
    var duration: Long = 0
    var errorMessage: String = ""
    var succeeded = false

    /** The package was on disk already; nothing was downloaded. */
    var fromCache = false

    /** Only a real download is reported. */
    fun shouldReport(): Boolean = !fromCache
}
