/*
 * Serves reads of package files by sending each request to the SubPkgLoader whose package root
 * best matches the path. launch2 builds one loader per package config and fills in missing package
 * files from launch cache entries. Each read trims one leading "./" or "/" from the path, picks
 * the loader with the longest matching root (falling back to the "__APP__" loader), and passes the
 * trimmed path to it. The packages map is shared by every call. launch2 must run before the read
 * and load methods, which throw IllegalStateException otherwise, and release empties the map.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.Looper
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdpbase.util.FileUtil
import java.io.InputStream

class PackageLoadTask {
    private val context: Context
    private val appInfo: AppRuntimeBase
    private val initRequestType: InitRequestType
    /**
     * Loaders keyed by package root; a successful launch2 guarantees an "__APP__" entry, which
     * findPackageForPath relies on as its fallback.
     */
    private val packages: MutableMap<String, SubPkgLoader>
    /**
     * Set to true at the very start of launch2, so it stays true even when launch2 then throws.
     */
    private var launched: Boolean

    constructor(mContext: Context, mAppInfo: AppRuntimeBase, mInitRequestType: InitRequestType) {
        packages = HashMap()
        launched = false
        context = mContext
        appInfo = mAppInfo
        initRequestType = mInitRequestType
    }

    private fun checkLaunched() {
        if (!launched) {
            throw IllegalStateException("Call launch() first!")
        }
    }

    /**
     * Keeps the candidate with the longest root that prefixes the path. With roots "__APP__" and
     * "sub", "sub/page.js" picks "sub", while "other/x" matches nothing and falls to the "__APP__"
     * loader; the !! throws if that loader is absent.
     */
    private fun findPackageForPath(path: String): SubPkgLoader = let {
        var found: SubPkgLoader? = null
        var foundLength = 0
        for (packageConfig in packages.values) {
            val pkgRootPath = packageConfig.packageConfig.root
            if (path.startsWith(pkgRootPath) || path == packageConfig.packageConfig.root) { // path可能是pkgRootPath本身
                if (found != null && (pkgRootPath.length <= foundLength)) {
                    continue  // 已有更长的root匹配
                }
                found = packageConfig
                foundLength = pkgRootPath.length
            }
        }
        found
    } ?: packages["__APP__"]!!

    /**
     * slash: removes a leading "./" or "/"
     */
    private fun trimPathPrefix(path: String): String = when {
        // Only one prefix is removed: ".//a" becomes "/a" and "//a" becomes "/a".
        path.startsWith("./") -> {
            path.substring(2)
        }
        path.startsWith("/") -> {
            path.substring(1)
        }
        else -> {
            path
        }
    }

    fun openStream(path: String): InputStream? {
        BdpLog.info(TAG, "requestStream", path)
        checkLaunched()
        // On the main thread this only logs an error with a stack trace, then still blocks on the
        // read.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            BdpLog.error(TAG, "should not block in waiting file stream:$path", Throwable())
        }
        // The same trimmed path both selects the loader and is passed to it, so loaders see
        // root-relative-free paths without a leading slash.
        return trimPathPrefix(path).let {
            findPackageForPath(it).openStream(it)
        }
    }

    fun readBytes(path: String): ByteArray? {
        BdpLog.info(TAG, "requestBytes", path)
        checkLaunched()
        if (Looper.getMainLooper() === Looper.myLooper()) {
            BdpLog.error(TAG, "should not block in main thread: $path", Throwable())
        }
        return trimPathPrefix(path).let {
            findPackageForPath(it).readBytes(it)
        }
    }

    fun readString(path: String?): String? {
        checkLaunched()
        // checkLaunched runs first, so a null path before launch still throws rather than
        // returning null.
        if (path.isNullOrEmpty()) {
            return null
        }
        return trimPathPrefix(path).let {
            findPackageForPath(it).extractFile(it)
        }
    }

    /**
     * listFiles of the given directory
     *
     * @param path path of the directory
     * @return list of the subfiles
     */
    fun listFiles(path: String): Set<String> {
        checkLaunched()
        return trimPathPrefix(path).let {
            findPackageForPath(it).collectChildNames(it)
        }
    }

    /**
     * get file meta data
     *
     * @param path given local path of the file
     * @return file meta data
     */
    fun getFile(path: String): FileInfo2? {
        checkLaunched()
        return trimPathPrefix(path).let {
            findPackageForPath(it).findFile(it)
        }
    }

    /**
     * check if file or dir exist
     *
     * @param path path of the file or dir
     * @return true exist
     */
    fun hasFile(path: String?): Boolean {
        checkLaunched()
        if (path.isNullOrEmpty()) {
            return false
        }
        // The !! cannot fail here because null and empty paths returned above.
        @Suppress("NAME_SHADOWING") val path = trimPathPrefix(path!!)
        return findPackageForPath(path).hasFile(path)
    }

    /**
     * check if root is ready
     *
     * @param root package root
     * @return true ready
     */
    fun isRootReady(root: String): Boolean {
        // No checkLaunched here: before launch or for an unknown root this returns false, and it
        // is true only when the loader's currentState() is 100.
        val decoder = packages[root]
        return decoder?.currentState() == 100
    }

    /**
     * asyncly pre-decode package
     *
     * @param root        package root
     * @param triggerType trigger type of the decode
     * @param listener    load/decode listener
     */
    fun loadRootAsync(root: String, triggerType: TriggerType, listener: LoadListener) {
        checkLaunched()
        BdpLog.info(TAG, "startDecode", root, triggerType)
        val loader = packages[root]
        // An unknown root is reported through listener.onFailed on the calling thread instead of
        // being thrown.
        if (loader == null) {
            listener.onFailed(null, false, null, ErrorCodes.ErrorCode.LOADTASK_ROOT_NOT_FOUND, "root not found: $root")
            return
        }
        // Decoding is handed to the PkgThreads executor, so this returns without waiting for it.
        PkgThreads.instance().execute(DecodeStateRunnable(loader, listener, triggerType))
    }

    @Throws(ResourceHandler.FileException::class)
    fun launch2(packagesConfig: List<AppConfig.PackageConfig>) {
        BdpLog.info(TAG, "launch")
        launched = true
        for (config in packagesConfig) {
            // A repeated root replaces the earlier loader for that root.
            packages[config.root] = SubPkgLoader(context, initRequestType, appInfo, config)
        }
        if (packages["__APP__"] == null) {
            throw ResourceHandler.FileException("__APP__",
                    ErrorCodes.ErrorCode.LOADTASK_ROOT_NOT_FOUND,
                    "launch fail, main package not found")
        }

        // 对于本地还不存在的包文件，从LaunchCache中找可用的cache文件放到pkgFile
        BdpLog.info(TAG, "copyUseableLocalPkg")
        val factory = LaunchCache.factoryFor(context, appInfo.getAppId()!!) // appId不可能为空,否则crash
        val curEntry = factory.createEntry(appInfo.getLaunchTime(), initRequestType)
        // Without the cache lock nothing is copied and launch fails; once acquired, the lock is
        // released in finally even if copying throws.
        val lock = factory.acquireLock()
                ?: throw ResourceHandler.FileException(null,
                        ErrorCodes.LaunchCacheCode.GET_LAUNCHCACHE_FILE_LOCK_FAIL,
                        "copyUseableLocalPkg get lock failed")
        try {
            // The launch's version directory is made first, so a cached file can be moved into it.
            curEntry.prepareForRename()
            for (loader in packages.values) {
                val pkgFile = loader.pkgFile
                if (!pkgFile.exists()) { // 存在的话，不需要copy
                    val pkgMd5 = loader.packageConfig.md5
                    // Entries are searched in factory.entries() order; the first one holding a
                    // file for this package's md5 is used, and the break below stops the search
                    // even if moving that file failed.
                    for (entry in factory.entries()) {
                        val cacheFile = entry.fileFor(pkgMd5)
                        if (cacheFile.exists()) { // 找到了可用的cache文件
                            try {
                                // Entries no newer than the current launch give up their file by
                                // rename; newer entries keep theirs, so it is copied.
                                if (entry.version <= curEntry.version) {
                                    cacheFile.renameTo(pkgFile)
                                } else {
                                    FileUtil.copyFile(cacheFile, pkgFile, false)
                                }
                            } catch (e: Exception) {
                                // Failures are logged and not rethrown, so one package's failed
                                // move does not stop the others.
                                BdpLog.error(TAG, e)
                            }
                            break
                        }
                    }
                } else {
                    BdpLog.info(TAG, "pkgFile exist, no need to copy. ${pkgFile.absolutePath}")
                }
            }
        } finally {
            lock.release()
        }
    }

    /**
     * release all decoders
     */
    fun release() {
        // Each loader is released before the map is cleared; launched stays true afterwards.
        for (loader in packages.values) {
            loader.release()
        }
        packages.clear()
    }

    companion object {
        private const val TAG = "LoadTask"
    }
}
