/*
 * Declares the file-system operations a BaseContext handler must provide: path resolution,
 * existence and readability checks, directory creation and deletion, and the root and cache
 * directories. It holds no state and no logic; subclasses implement every member.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import java.io.File

/**
 * 文件目录操作API组件
 */
abstract class FileOperator(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    abstract fun getRealPath(relativePath: String): String

    abstract fun getFilePath(relativePath: String): String

    abstract fun isPathExists(absolutePath: String): Boolean

    abstract fun mkdirs(file: File): Boolean

    abstract fun hasFile(filePath: String): Boolean

    abstract fun getRootDir(): File

    abstract fun getCacheDir(): File

    /**
     * Takes an absolute path, unlike canRead, which takes a File.
     */
    abstract fun deleteDirectory(absolutePath: String): Boolean

    abstract fun canRead(file: File): Boolean

}
