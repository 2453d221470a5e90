package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.tt.miniapp.AppbrandApplicationImpl
import java.io.File

/**
 * The app's sandbox: ttfile://user/... lies in the app's user dir (the root dir, readable and
 * writable), ttfile://temp/... in its temp dir (the cache dir, readable only); other paths pass
 * through unchanged and are outside it.
 */
class AppFileSystem(context: BaseContext) : FileOperator(context) {
    override fun getRootDir(): File {
        return getContext().applicationContext.getUserSandboxDir(AppbrandApplicationImpl.getInst().getAppInfo().appId)
    }

    override fun getFilePath(scheme: String): String {
        return when {
            scheme.startsWith(USER_SCHEME) -> getRootDir().path + scheme.substring(USER_SCHEME.length)
            scheme.startsWith(TEMP_SCHEME) -> getCacheDir().path + scheme.substring(TEMP_SCHEME.length)
            else -> scheme
        }
    }

    override fun getRealPath(originPath: String): String {
        return originPath
    }

    override fun getCacheDir(): File {
        return getContext().applicationContext.getTempSandboxDir(AppbrandApplicationImpl.getInst().getAppInfo().appId)
    }

    /**
     * Returns true only for a writable path: one in the user dir, whether it exists or not.
     */
    override fun isPathExists(path: String): Boolean {
        return isIn(getFilePath(path), getRootDir())
    }

    override fun hasFile(path: String): Boolean {
        val filePath = getFilePath(path)
        return isIn(filePath, getRootDir()) || isIn(filePath, getCacheDir())
    }

    /** ".." can not lead out of dir. */
    private fun isIn(path: String, dir: File): Boolean {
        val canonical = File(path).canonicalPath
        val dirPath = dir.canonicalPath
        return canonical == dirPath || canonical.startsWith(dirPath + File.separator)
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

    override fun canRead(file: File): Boolean {
        return file.canRead()
    }

    private companion object {
        const val USER_SCHEME = "ttfile://user"
        const val TEMP_SCHEME = "ttfile://temp"
    }
}
