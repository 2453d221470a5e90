package com.bytedance.bdp

import java.io.File

/**
 * One package to fetch for a launch: the folder it goes to, the launch it belongs to, and, once
 * fetched, the url it came from, how long it took or why it failed.
 */
class PkgRequestContext(val path: String, val launchTime: Long, val packageConfig: AppConfig.PackageConfig) {
    var url: String? = null
    var duration: Long = 0
    var errorMessage: String = ""
    var succeeded = false

    /** The package was on disk already; nothing was downloaded. */
    var fromCache = false

    val pkgFile: File
        get() = File(path, "${packageConfig.md5}.ttpkg")

    /** Only a real download is reported. */
    fun shouldReport(): Boolean = !fromCache
}
