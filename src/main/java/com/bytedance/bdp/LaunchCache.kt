/*
 * Lays out the on-disk launch cache and the per-app locks that guard it. A Factory is bound to one
 * appId: it maps launch time plus request type to a CacheEntry directory, lists directories by
 * parsing their names, reads and writes cache_info.json, and hands out Locks. Locks live in one
 * process-wide map keyed by appId, so every Factory for an app shares one. A caller takes it,
 * changes entries, then releases it on the same thread.
 */
package com.bytedance.bdp

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Packages kept between launches, under files/bdp_launch_cache/<appId>/<version>_<requestType>/
 * (the version is the launch time, or the version code for an update downloaded in advance).
 * Each launch writes into its own version directory; an app's directories are changed only
 * under the app's lock.
 */
object LaunchCache {
    /**
     * Both fields point at the object itself, for Java callers that read a field.
     */
    @JvmField
    val instance: LaunchCache = this

    @JvmField
    val factory: LaunchCache = this

    /**
     * Entries are never removed, so each app id keeps its lock for the life of the process.
     */
    private val locks = ConcurrentHashMap<String, ReentrantLock>()

    @JvmStatic
    fun getCacheDir(context: Context): File = File(context.filesDir, "bdp_launch_cache")

    /**
     * The application context is kept when available, so a Factory does not hold an activity.
     */
    @JvmStatic
    fun createFactory(context: Context, appId: String): Factory = Factory(context.applicationContext ?: context, appId)

    @JvmStatic
    fun factoryFor(context: Context, appId: String): Factory = createFactory(context, appId)

    fun getAppCache(context: Context, appId: String): Factory = createFactory(context, appId)

    fun getCacheAppIdDir(context: Context, appId: String): Factory = createFactory(context, appId)

    @JvmStatic
    fun getCacheDir(context: Context, appId: String): Factory = createFactory(context, appId)

    /** The cache of one app. */
    class Factory(private val context: Context, private val appId: String) {
        private val dir = File(getCacheDir(context), appId)

        fun getAppContext(): Context = context

        fun getAppId(): String = appId

        /** The version directory of a launch. */
        fun create(launchTime: Long, requestType: InitRequestType): CacheEntry =
            CacheEntry(File(dir, "${launchTime}_${requestType.name}"), launchTime, requestType)

        fun createEntry(launchTime: Long, requestType: InitRequestType): CacheEntry = create(launchTime, requestType)

        fun getVersionDir(version: Long, requestType: InitRequestType): CacheEntry = create(version, requestType)

        /** Every version directory, oldest first. */
        fun entries(): List<CacheEntry> {
            // listFiles gives null when the app directory does not exist or cannot be read, and
            // that becomes an empty list.
            val dirs = dir.listFiles() ?: return emptyList()
            // Sorting is by the numeric version, so 9_normal comes before 10_normal, although
            // string order would put it after.
            return dirs.mapNotNull { parse(it) }.sortedBy { it.version }
        }

        fun listCacheVersionDirs(): List<CacheEntry> = entries()

        /** Takes the app's cache lock, waiting a few seconds at most; null when it stays taken. */
        fun lockLaunchCache(): Lock? {
            // Kotlin's ConcurrentMap getOrPut stores through putIfAbsent, so racing callers end up
            // sharing one lock.
            val lock = locks.getOrPut(appId) { ReentrantLock() }
            // The lock is reentrant, so each take needs its own release. This waits up to
            // LOCK_WAIT_SECONDS, and an interrupt while waiting throws InterruptedException.
            return if (lock.tryLock(LOCK_WAIT_SECONDS, TimeUnit.SECONDS)) Lock(lock) else null
        }

        fun acquireLock(): Lock? = lockLaunchCache()

        // Does not wait: returns null at once when another thread holds the lock.
        fun tryLock(): Lock? {
            val lock = locks.getOrPut(appId) { ReentrantLock() }
            return if (lock.tryLock()) Lock(lock) else null
        }

        /** The app's cache record (source types of its package files, ...). */
        fun readJson(): JSONObject {
            val file = File(dir, CACHE_INFO)
            return try {
                // A missing, unreadable or malformed file all give an empty object.
                if (file.exists()) JSONObject(file.readText()) else JSONObject()
            } catch (e: Exception) {
                JSONObject()
            }
        }

        fun writeJson(json: JSONObject) {
            // writeText does not create parent directories.
            dir.mkdirs()
            File(dir, CACHE_INFO).writeText(json.toString())
        }

        // The inverse of create: 42_preload gives version 42 and type preload. Plain files, names
        // with no underscore or a leading one, non-numeric versions and unknown types give null,
        // and entries skips them.
        private fun parse(versionDir: File): CacheEntry? {
            if (!versionDir.isDirectory) return null
            val name = versionDir.name
            val split = name.indexOf('_')
            if (split <= 0) return null
            val version = name.substring(0, split).toLongOrNull() ?: return null
            val type = InitRequestType.values().firstOrNull { it.name == name.substring(split + 1) } ?: return null
            return CacheEntry(versionDir, version, type)
        }
    }

    /** The files one launch keeps: package files by md5 and the directory files are extracted to. */
    class CacheEntry(private val dir: File, val version: Long, val requestType: InitRequestType) {
        /**
         * This is 0 when the directory does not exist.
         */
        val updateTime: Long
            get() = dir.lastModified()

        fun fileFor(md5: String): File = File(dir, "$md5.ttpkg")

        fun getPkgFile(md5: String): File = fileFor(md5)

        fun tempFile(md5: String): File {
            dir.mkdirs()
            return File(dir, "$md5.tmp")
        }

        fun installDir(): File = File(dir, "install")

        /** Makes sure the directory is there to rename a downloaded file into. */
        fun prepareForRename() {
            dir.mkdirs()
        }

        fun clear() {
            dir.deleteRecursively()
        }
    }

    /** A held app cache lock. */
    class Lock(private val lock: ReentrantLock) {
        fun release() {
            // A release from another thread, or a second release after one take, does nothing
            // instead of throwing IllegalMonitorStateException.
            if (lock.isHeldByCurrentThread) {
                lock.unlock()
            }
        }

        fun unlock() = release()
    }

    private const val CACHE_INFO = "cache_info.json"
    private const val LOCK_WAIT_SECONDS = 5L
}
