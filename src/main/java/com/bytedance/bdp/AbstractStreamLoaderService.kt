/*
 * Delegates every read to the PackageLoadTask that loadPackages stores in loadTask. Until a
 * loadPackages call succeeds, reads answer null, false or an empty set. getRealPath checks exists
 * first, and readText decodes the task's bytes as UTF-8.
 */
package com.bytedance.bdp

import java.io.InputStream

/**
 * The running app's files, read out of its packages as they stream in: loadPackages starts the
 * package load task of the launch, and every read goes through that task. Subclasses dispatch
 * the loading of a package root.
 */
abstract class AbstractStreamLoaderService(context: AbstractProvider) : ResourceHandler(context) {

    protected var loadTask: PackageLoadTask? = null

    @Throws(FileException::class)
    override fun loadPackages(packages: List<AppConfig.PackageConfig>) {
        // Without app info, no task is made and loadTask keeps whatever it held before.
        val appInfo = appContext.getAppInfo()
            ?: throw FileException(null, ErrorCodes.ErrorCode.LOADTASK_ROOT_NOT_FOUND, "no running app")
        val task = PackageLoadTask(appContext.applicationContext, appInfo, InitRequestType.normal)
        task.launch2(packages)
        // Stored only after launch2 returns, so a launch that throws leaves loadTask unchanged.
        loadTask = task
    }

    override fun getCurrentPackage(): PackageLoadTask? = loadTask

    override fun getSetting(pkgName: String): FileInfo2? = loadTask?.getFile(pkgName)

    /** The path of the file on disk the task extracts when the packages hold the file, else null. */
    override fun getRealPath(path: String): String? = if (exists(path)) loadTask?.readString(path) else null

    override fun openStream(path: String): InputStream? = loadTask?.openStream(path)

    /** The file's text; the task's readString gives the path of the file it extracts instead. */
    override fun readText(path: String): String? = loadTask?.readBytes(path)?.toString(Charsets.UTF_8)

    override fun readBytes(path: String): ByteArray? = loadTask?.readBytes(path)

    override fun exists(path: String): Boolean = loadTask?.hasFile(path) ?: false

    override fun listFiles(path: String): Set<String> = loadTask?.listFiles(path) ?: emptySet()
}
