package com.bytedance.bdp

import android.os.Environment
import com.bytedance.bdp.appbase.base.BaseContext
import java.io.File

/**
 * Paths pass through unchanged, and each check maps to a java.io.File permission query.
 */
class AppFileSystem(context: BaseContext) : FileOperator(context) {
    override fun getRootDir(): File {
        return Environment.getDataDirectory()
    }

    override fun getFilePath(scheme: String): String {
        return scheme
    }

    override fun getRealPath(originPath: String): String {
        return originPath
    }

    override fun getCacheDir(): File {
        return getAppContext().cacheDir
    }

    /**
     * Returns true only for a writable path. File.canWrite is false when the path is missing.
     */
    override fun isPathExists(path: String): Boolean {
        return File(path).canWrite()
    }

    override fun hasFile(path: String): Boolean {
        return File(path).canRead()
    }

    /**
     * Creates nothing. It only reports whether the file is writable.
     */
    override fun mkdirs(file: File): Boolean {
        return file.canWrite()
    }

    override fun deleteDirectory(path: String): Boolean {
        return File(path).parentFile?.exists() ?: false
    }

    override fun deleteFile(file: File): Boolean {
        return file.canRead()
    }

}
