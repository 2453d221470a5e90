/*
 * Declares the file and package access a concrete handler must supply for an ApiContext. This
 * covers path resolution, reading as a stream, text or bytes, existence checks and listing, the
 * current package, dispatching a load to a listener, and package loading that may throw
 * FileException.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import java.io.InputStream

abstract class ResourceHandler(protected val appContext: ApiContext) : AppBaseContextHandler<ApiContext>(appContext) {

    abstract fun getSetting(pkgName: String): FileInfo2?

    abstract fun getRealPath(path: String): String?

    abstract fun openStream(path: String): InputStream?

    abstract fun readText(path: String): String?

    abstract fun readBytes(path: String): ByteArray?

    abstract fun exists(path: String): Boolean

    abstract fun listFiles(path: String): Set<String>

    abstract fun getCurrentPackage(): PackageLoadTask?

    abstract fun dispatch(projectName: String, triggerType: TriggerType, callback: LoadListener)

    @Throws(FileException::class)
    abstract fun loadPackages(packages: List<AppConfig.PackageConfig>)

    /**
     * The message combines root and errMsg. For example, a null root with "missing" gives "root:
     * null, missing".
     */
    class FileException(root: String?, errorCode: Message2, errMsg: String) :
        Exception("root: $root, $errMsg")
}
