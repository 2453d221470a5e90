/*
 * Loads one sub-package, either from a local file or from a list of URLs, and runs the decoding on
 * a PkgThreads worker with a new PkgDecoder. DefaultDecodeCallback takes the decoder's events and
 * moves decoded frames into headerInfo. It also moves loadState from loading to header decoded and
 * then to decode finished, and checks the package md5 before reporting success or failure.
 * Listeners get start, progress, header, retry and final events, and the list is cleared after the
 * final success or error. readBytes, openStream and extractFile return null while the loader is
 * idle, failed or released. A decode error moves on to the next URL and starts the load again.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.tt.miniapphost.util.TimeMeter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI

class SubPkgLoader {
    private val LOG_TAG: String = "SubPkgLoader"

    /**
     * Cache entry built from the app's launch time and request type; it supplies both pkgFile and
     * the install directory that extractFile writes into.
     */
    internal val subPkgInfo: LaunchCache.CacheEntry
    val appInfo: AppRuntimeBase
    /**
     * No code in this class sets it to a non-null value; release sets it back to null, and after
     * that every read through it yields null.
     */
    var headerInfo: PackageFileStore? = null
    val packageConfig: AppConfig.PackageConfig
    val pkgFile: File
    val context: Context
    // 0 idle, 1 loading, 2 header decoded, 3 decode finished, 100 loaded, 101 failed, 102 released
    internal var loadState: Int = 0
    internal lateinit var subType: TriggerType
    /**
     * Set by notifyStart on each load and passed to every listener event that needs it.
     */
    var fromLocalFile: Boolean = false

    internal val packageManager: LaunchCache.Factory
    /**
     * Listeners are called in insertion order, and each one hears only one final success or error,
     * because both notifiers clear the list.
     */
    internal val listeners: ArrayList<LoadListener> = ArrayList()
    /**
     * Started by each loadWith call (so a retry restarts it) and stopped when decoding finishes or
     * fails; onSuccess receives its duration.
     */
    internal val loadTimer: TimeMeter = TimeMeter()
    /**
     * -1 means no URL has been chosen yet; nextPkgUrl increments before indexing, so its first
     * call yields path[0].
     */
    internal var pkgIndex: Int = -1
    internal var errMsg: String? = null
    /**
     * Replaced on every load, and stopped and cleared on error or release.
     */
    internal var decoder: PkgDecoder? = null

    /**
     * Null for any out-of-range index: -1 during a local-file load, or past the end once
     * nextPkgUrl has used up every URL.
     */
    val currentUrl: String?
        get() {
            return if (pkgIndex >= 0 && pkgIndex < packageConfig.path.size) {
                packageConfig.path[pkgIndex]
            } else {
                null
            }
        }

    constructor(context: Context, requestType: InitRequestType, appInfo: AppRuntimeBase, packageConfig: AppConfig.PackageConfig) {
        this.context = context
        this.appInfo = appInfo
        this.packageConfig = packageConfig
        // Throws NullPointerException if the app id is null.
        this.packageManager = LaunchCache.createFactory(context, appInfo.getAppId()!!)
        this.subPkgInfo = this.packageManager.create(appInfo.getLaunchTime(), requestType)
        this.pkgFile = this.subPkgInfo.fileFor(packageConfig.md5)
    }

    /**
     * Returns false, and logs a stack trace, only in the idle (0), failed (101) and released (102)
     * states; every other value, including 1, 2, 3 and 100, counts as loadable.
     */
    private fun isLoadable(): Boolean {
        synchronized(this) {
            if (loadState == 0 || loadState == 101 || loadState == 102) {
                BdpLog.error(
                    LOG_TAG,
                    "invalidStatus",
                    loadState,
                    Throwable()
                )
                return false
            }
        }
        return true
    }

    /**
     * Uses a plain prefix match, so "a/b" also matches "a/bc.js"; returns false when there is no
     * header or the header has no file names.
     */
    fun hasFile(path: String): Boolean {
        val names = headerInfo?.header?.files
        if (names != null && names.isNotEmpty()) {
            for (name in names) {
                if (name.startsWith(path)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Advances pkgIndex even past the end, so each call uses up one URL: with two paths the calls
     * return path[0], then path[1], then null.
     */
    fun nextPkgUrl(): String? {
        pkgIndex += 1
        return if (pkgIndex >= 0 && pkgIndex < packageConfig.path.size) {
            packageConfig.path[pkgIndex]
        } else {
            null
        }
    }

    /**
     * Returns the first path segment of each entry under path. For example, path "pages/" and
     * entry "pages/home/index.js" relativize to "home/index.js", which adds "home". An entry equal
     * to path relativizes to an empty path and adds "". URI.create throws IllegalArgumentException
     * for names that are not valid URIs.
     */
    fun collectChildNames(path: String): Set<String> {
        val result: MutableSet<String> = HashSet()
        val names = headerInfo?.header?.files
        if (names != null && names.isNotEmpty()) {
            for (name in names) {
                if (name != null && name.startsWith(path)) {
                    val relatePath = URI.create(path).relativize(URI.create(name)).path
                    val parts = relatePath.split("/")
                    if (parts.isNotEmpty()) {
                        result.add(parts[0])
                    }
                }
            }
        }
        return result
    }

    /**
     * Sets state 100 without taking the lock itself; its caller onRequest already holds the
     * loader's monitor.
     */
    fun notifyLoadSuccess() {
        BdpLog.info(LOG_TAG, "notifyLoadSuccessLocked")
        loadState = 100
        for (listener in listeners) {
            listener.onSuccess(packageConfig, pkgFile, fromLocalFile, currentUrl, loadTimer.duration())
        }
        listeners.clear()
    }

    /**
     * Records the message and marks the load failed. A null message is passed to listeners as "".
     * It then clears the listeners and stops and drops the decoder, so no further decode events
     * reach a live decoder.
     */
    fun notifyError(
        failUrl: String?,
        errorCode: Message2,
        errMsg: String?
    ) {
        BdpLog.info(LOG_TAG, "notifyErrorLocked", failUrl, errorCode.code, errMsg)
        this.errMsg = errMsg
        loadState = 101
        for (listener in listeners) {
            listener.onFailed(packageConfig, fromLocalFile, failUrl, errorCode, errMsg ?: "")
        }
        listeners.clear()
        if (decoder != null) {
            decoder?.stop()
        }
        decoder = null
    }

    /**
     * Writes one decoded entry to installDir/path and returns its absolute path. It returns null
     * if the loader is not loadable, the directory cannot be created, no bytes are available, or
     * an IOException occurs.
     */
    fun extractFile(path: String): String? {
        if (!isLoadable()) {
            return null
        }
        var targetFile = subPkgInfo.installDir()
        if (!targetFile.exists()) {
            targetFile.mkdirs()
        }
        // Checked again because the result of mkdirs is not used.
        if (!targetFile.exists()) {
            BdpLog.error(LOG_TAG, "InstallDir mkdir fail")
            return null
        }
        val bytes = readBytes(path)
        return if (bytes != null) {
            try {
                targetFile = File(targetFile, path)
                if (targetFile.exists()) {
                    // An existing file whose length differs from the decoded bytes is deleted
                    // before the write.
                    if (targetFile.length() != bytes.size.toLong()) {
                        FileUtil.deleteFile(targetFile)
                    }
                }
                // Creates the parent directories that nested entry paths such as "a/b/c.js" need.
                val parentFile = targetFile.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val targetPath = targetFile.absolutePath
                FileUtil.writeBytes(targetPath, bytes)
                targetPath
            } catch (e: IOException) {
                BdpLog.error(LOG_TAG, e)
                return null
            }
        } else {
            BdpLog.error(LOG_TAG, "Extract bytes is null: $path")
            null
        }
    }

    /**
     * Starts the timer first, then sets state 1 and notifies listeners with no URL, then creates
     * the decoder before scheduling the task that reads pkgFile.
     */
    fun loadWithFile() {
        BdpLog.info(LOG_TAG, "loadWithFileLocked")
        loadTimer.start(SystemClock.uptimeMillis())
        notifyStart(true, null)
        val fileSource = FileDataSource(context, pkgFile)
        decoder = PkgDecoder()
        PkgThreads.instance().execute(DecodeTask(this, fileSource))
    }

    /**
     * Also called from onError with the next URL to retry. Each call installs a new decoder and
     * restarts the timer.
     */
    fun loadWithUrl(url: String?) {
        BdpLog.info(LOG_TAG, "loadWithUrlLocked", url)
        loadTimer.start(SystemClock.uptimeMillis())
        notifyStart(false, url)
        val urlSource = LoadRequest(context, url)
        decoder = PkgDecoder()
        PkgThreads.instance().execute(DecodeStarter(this, urlSource))
    }

    /**
     * Reads the state under the same monitor that isLoadable and release use.
     */
    fun currentState(): Int {
        return synchronized(this) {
            loadState
        }
    }

    @WorkerThread
    fun readBytes(path: String): ByteArray? {
        if (!isLoadable()) {
            return null
        }
        return headerInfo?.readBytes(path)
    }

    @WorkerThread
    fun openStream(path: String): InputStream? {
        if (!isLoadable()) {
            return null
        }
        // Yields null when headerInfo is null, for example after release.
        return headerInfo?.openStream(path)
    }

    /**
     * Only checks that a header is present, not loadState; it logs a stack trace and returns null
     * when the header is missing.
     */
    fun findFile(path: String): FileInfo2? {
        return if (headerInfo?.header != null) {
            headerInfo?.header?.getFile(path)
        } else {
            BdpLog.error(LOG_TAG, "findFile, headerInfo is null", path, Throwable())
            null
        }
    }

    /**
     * Logs a stack trace on every call. After the first call, repeats return early. It stops the
     * decoder and releases headerInfo, and from then on isLoadable returns false.
     */
    fun release() {
        BdpLog.error(LOG_TAG, "releaseSubPkgLoader", packageConfig.root, Throwable())
        synchronized(this) {
            if (loadState == 102) {
                return
            }
            loadState = 102
            if (decoder != null) {
                decoder?.stop()

            }
            if (headerInfo != null) {
                headerInfo?.release()
            }
            decoder = null
            headerInfo = null
        }
    }

    /**
     * Sets state 1 whatever the previous state. The failUrl argument carries the URL about to be
     * loaded, or null for a local file.
     */
    private fun notifyStart(fromLocalFile: Boolean, failUrl: String?) {
        loadState = 1
        this.fromLocalFile = fromLocalFile
        for (listener in listeners) {
            listener.onStart(packageConfig, fromLocalFile, pkgFile, failUrl)
        }
    }

    private fun notifyProgress(percent: Int, recvBytes: Long, totalBytes: Long) {
        for (listener in listeners) {
            listener.onProgress(packageConfig, percent, recvBytes, totalBytes)
        }
    }

    private fun notifyHeaderLoaded(header: Header) {
        BdpLog.info(LOG_TAG, "notifyLoadHeaderLocked")
        for (listener in listeners) {
            listener.onHeaderLoaded(packageConfig, header)
        }
    }

    /**
     * Null message and next-URL values are passed to listeners as "".
     */
    private fun notifyRetry(
        errorCode: Message2,
        msg: String?,
        failUrl: String?,
        nextUrl: String?
    ) {
        BdpLog.info(LOG_TAG, "notifyRetryLocked")
        for (listener in listeners) {
            listener.onRetry(packageConfig, errorCode, msg ?: "", failUrl, nextUrl ?: "")
        }
    }

    /**
     * Open, so subclasses may override single events. Inside with(loader), a bare this is the
     * loader, so onHeader, onRequest and onError lock the loader's monitor, while onProgress locks
     * the callback object itself.
     */
    open class DefaultDecodeCallback(private val loader: SubPkgLoader) : TransferListener {
        override fun onProgress(decoder: PkgDecoder, percent: Int, recvBytes: Long, totalBytes: Long) {
            with(loader) {
                synchronized(this@DefaultDecodeCallback) {
                    notifyProgress(percent, recvBytes, totalBytes)
                }
            }
        }

        /**
         * Takes no lock and does no state check; the chunk is dropped when headerInfo is null.
         */
        override fun onData(decoder: PkgDecoder, fileInfo: FileInfo2, data: ByteArray, start: Int, end: Int) {
            with(loader) {
                headerInfo?.writeChunk(fileInfo, data, start, end)
            }
        }

        /**
         * Only the first header while the state is below 2 is stored and announced. Any later
         * header, or one arriving after the load has ended, is only logged.
         */
        override fun onHeader(decoder: PkgDecoder, totalSize: Int, header: Header) {
            with(loader) {
                BdpLog.info(LOG_TAG, "DefaultDecodeCallback, onDecodeHeader")
                synchronized(this) {
                    if (loadState < 2) {
                        loadState = 2
                        headerInfo?.setHeader(header)
                        notifyHeaderLoaded(header)
                    } else {
                        BdpLog.info(LOG_TAG, "onDecodeHeader, already head Loaded", loadState)
                    }
                }
            }
        }

        override fun onFrameEnd(decoder: PkgDecoder, fileInfo: FileInfo2) {
            with(loader) {
                headerInfo?.finishFile(fileInfo)
            }
        }

        override fun onFrame(decoder: PkgDecoder, fileInfo: FileInfo2, data: ByteArray) {
            with(loader) {
                headerInfo?.writeFile(fileInfo, data)
            }
        }

        /**
         * Treated as the end of decoding. The first call below state 3 sets state 3 and stops the
         * timer, then checks pkgFile against the configured md5. A match reports success (state
         * 100). A mismatch deletes the file and fails with PKG_MD5_ERROR, with the verification
         * details in the message.
         */
        override fun onRequest(decoder: PkgDecoder, header: Header) {
            with(loader) {
                BdpLog.info(
                    LOG_TAG,
                    "DefaultDecodeCallback, onDecodeFinished"
                )
                synchronized(this) {
                    if (loadState < 3) {
                        loadState = 3
                        loadTimer.stop()

                        val verifyResultMap = HashMap<String, Any>()

                        var verifyMd5Result = MonitorReporter.verifyMd5(
                            packageConfig.md5,
                            pkgFile,
                            verifyResultMap
                        )
                        if (verifyMd5Result) {
                            notifyLoadSuccess()
                        } else {
                            FileUtil.deleteFile(pkgFile)
                            notifyError(
                                currentUrl,
                                Message2.LoadErrorCode.PKG_MD5_ERROR,
                                "md5 verify failed, $verifyResultMap"
                            )
                        }
                    } else {
                           BdpLog.info(
                                LOG_TAG,
                            "DefaultDecodeCallback, onDecodeFinished, already finished",
                            loadState
                        )
                    }
                }
            }
        }

        /**
         * Deletes pkgFile and advances to the next URL before taking the lock. For example, a
         * failed local-file decode (index -1) retries with path[0]. With paths [A, B], a failure
         * on A retries with B, and a failure on B reports an error for B because the next URL is
         * null. Nothing happens once the state is 3 or higher.
         */
        override fun onError(decoder: PkgDecoder, errorCode: Message2, errMsg: String) {
            with(loader) {
                BdpLog.error(LOG_TAG, "DefaultDecodeCallback, onDecodeFailed", errorCode.code, errMsg)
                FileUtil.deleteFile(pkgFile)
                var failUrl = currentUrl
                // A local-file load has no current URL, so listeners get this placeholder text.
                if (TextUtils.isEmpty(failUrl)) {
                    failUrl = "Default failUrl, maybe decode local file failed."
                }
                val nextUrl = nextPkgUrl()
                synchronized(this) {
                    if (loadState < 3) {
                        loadTimer.stop()
                        if (!TextUtils.isEmpty(nextUrl)) {
                            notifyRetry(errorCode, errMsg, failUrl, nextUrl)
                            loadWithUrl(nextUrl)
                        } else {
                            notifyError(failUrl, errorCode, errMsg)
                        }
                    }
                }
            }
        }

    }
}
