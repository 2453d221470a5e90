/*
 * Defines the file service of an app context. Subclasses supply saving, deleting, file info and
 * cache handling. Reading, stat, rename, access checks and mkdir default to FileOperations and may
 * be overridden.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import java.io.IOException

/**
 * @描述: 文件读写删除
 */
internal abstract class FileApi constructor(context:BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    @Throws(IOException::class)
    abstract fun openStream(saveFileRequest:SaveFileRequest):SaveFileResult

    abstract fun createTask(deleteFileRequest:DeleteFileRequest):BaseResult

    abstract fun createResponse(`object`:GetFileInfoRequest):GetFileInfoResult

    /**
     * Receives a modification timestamp as modifySince; the subclass decides whether cached data
     * is still valid against it.
     */
    abstract fun isCacheValid(modifySince:Long):Boolean

    abstract fun clearCache()


    // The file system operations developer APIs reach through this service.

    open fun getFileData(request: FileRequest): FileDataResult = FileOperations.readFile(request)

    open fun stat(request: StatFileRequest): StatFileResult = FileOperations.stat(request)

    open fun rename(request: RenameRequest): BaseResult = FileOperations.rename(request)

    open fun accessFile(request: AccessFileRequest): BaseResult = FileOperations.accessFile(request)

    open fun mkdir(request: MkDirRequest): BaseResult = FileOperations.mkdir(request)

    /** The path on disk an app path stands for. */
    open fun getAbsPath(request: ProtocolPathRequest): AbsPathResult =
            AbsPathResult(getContext().getService(FileOperator::class.java).getFilePath(request.protocolPath))

    /**
     * Holds the disk path that FileOperator.getFilePath returned for the request's protocol path.
     */
    class AbsPathResult(val absPath: String)
}
