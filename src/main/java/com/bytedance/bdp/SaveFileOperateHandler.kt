/*
 * Serves the file API calls for a mini app: saving a temp file to a lasting path, deleting a file,
 * checking the storage quota, clearing the cache and reading file info. Each call resolves paths
 * through the FileOperator service and turns every outcome into a FileTaskType result rather than
 * throwing. Save and delete run their checks in a fixed order, and the first check that fails
 * decides the result type. Cache clearing renames the cache directory first and then deletes the
 * renamed copy on a background pool, so the live cache path is freed at once.
 */
package com.bytedance.bdp

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppBrandLogger
import java.io.File

internal class SaveFileOperateHandler(context: BaseContext) : FileApi(context) {
    /**
     * Checks run in this order: empty path, read access to the temp path, file existence, creating
     * the destination, the parent directory, the size quota, and then either the same-path case or
     * a copy. The size is checked through the FileApi service from the mini app context, not
     * through this instance.
     */
    public override fun openStream(request: SaveFileRequest): SaveFileResult {
        val tempFilePath = request.tempFilePath
        var result: SaveFileResult
        if (TextUtils.isEmpty(tempFilePath)) {
            result = SaveFileResult(FileTaskType.PARAM_ERROR)
        } else {
            val appbrandApplication = AppbrandApplicationImpl.getInst()
            val fileOperator = appbrandApplication.getMiniAppContext().getService(FileOperator::class.java)
            if (!fileOperator.hasFile(tempFilePath)) { // 无权限访问临时路径
                result = SaveFileResult(FileTaskType.READ_PERMISSION_DENIED)
            } else {
                val tempPath = fileOperator.getFilePath(tempFilePath)
                val tempFile = File(tempPath)
                if (!tempFile.exists()) {
                    // 临时路径无对应文件
                    result = SaveFileResult(FileTaskType.NO_SUCH_FILE)
                } else {
                    val destFile: File
                    // With no target path, the file is saved under the root directory, named with
                    // the current epoch milliseconds plus the temp file's suffix; for example,
                    // "/x/tmp/a.png" becomes "<millis>.png" in the root directory.
                    if (TextUtils.isEmpty(request.filePath)) {
                        val targetFileDir = fileOperator.getRootDir()
                        var suffix = ""
                        val suffixIndex = tempPath.lastIndexOf(".")
                        // The suffix runs from the last dot to the end; a dot at index 0 or no dot
                        // at all leaves the name without a suffix.
                        if (!TextUtils.isEmpty(tempPath) && suffixIndex > 0) {
                            suffix = tempPath.substring(suffixIndex)
                        }

                        val name = System.currentTimeMillis().toString() + suffix
                        destFile = File(targetFileDir, name)
                    } else {
                        val targetFilePath = request.filePath
                        destFile = File(fileOperator.getFilePath(targetFilePath))
                    }

                    // If fileOperator.mkdirs reports false, the result is a write permission error
                    // and nothing is copied.
                    if (!fileOperator.mkdirs(destFile)) {
                        result = SaveFileResult(FileTaskType.WRITE_PERMISSION_DENIED)
                    } else {
                        val writePermissionFlag = destFile.parentFile
                        if (writePermissionFlag == null || !writePermissionFlag.exists()) {
                            // 目标路径的上层路径不存在
                            result = SaveFileResult(FileTaskType.PARENT_FILE_NOT_EXIST)
                            // The failure result reports the parent's real path; if canonicalising
                            // the parent throws, the parent path is used as it stands.
                            try {
                                val realPath = fileOperator.getRealPath(destFile.parentFile.canonicalPath)
                                result.setTempFilePath(realPath)
                            } catch (e: Exception) {
                                result.setTempFilePath(fileOperator.getRealPath(destFile.parent))
                            }

                        } else {
                            val appbrandApplication1 = AppbrandApplicationImpl.getInst()
                            val fileApi = appbrandApplication1.getMiniAppContext().getService(FileApi::class.java)
                            // The quota test adds the temp file's length to the bytes already
                            // stored; see isCacheValid for the limits.
                            if (!fileApi.isCacheValid(tempFile.length())) {
                                result = SaveFileResult(FileTaskType.OVER_SIZE)
                            } else if (TextUtils.equals(request.filePath, tempFilePath)) {
                                AppBrandLogger.info("SaveFileOperateHandler", "TextUtils.equals(tempPath, targetFilePath)")
                                val realPath = fileOperator.getRealPath(destFile.canonicalPath)
                                result = SaveFileResult(FileTaskType.SUCCESS, realPath)
                            } else {
                                try {
                                    val resultCode = FileUtil.copyFile(tempFile, destFile, false)
                                    // copyFile signals success with 0; any other code becomes
                                    // FAIL.
                                    if (resultCode != 0) {
                                        result = SaveFileResult(FileTaskType.FAIL)
                                    } else {
                                        val realPath = fileOperator.getRealPath(destFile.canonicalPath)
                                        result = SaveFileResult(FileTaskType.SUCCESS, realPath)
                                    }
                                } catch (e: Exception) {
                                    AppBrandLogger.error("SaveFileOperateHandler", e)
                                    result = SaveFileResult(FileTaskType.FAIL)
                                    result.error = e
                                }

                            }
                        }
                    }
                }
            }
        }
        return result
    }


    /**
     * Deletes a single regular file. A path the operator does not report as existing counts as a
     * write permission error, a missing file gives NO_SUCH_FILE, and a directory gives NOT_FILE.
     */
    public override fun createTask(request: DeleteFileRequest): BaseResult {
        val filePath = request.filePath
        var result: BaseResult
        if (TextUtils.isEmpty(filePath)) {
            result = BaseResult(FileTaskType.PARAM_ERROR)
        } else {
            val appbrandApplication = AppbrandApplicationImpl.getInst()
            val fileOperator = appbrandApplication.getMiniAppContext().getService(FileOperator::class.java)
            if (!fileOperator.isPathExists(filePath)) {
                result = BaseResult(FileTaskType.WRITE_PERMISSION_DENIED)
            } else {
                val targetPath = fileOperator.getFilePath(filePath)
                val targetFile = File(targetPath)
                if (!targetFile.exists()) {
                    result = BaseResult(FileTaskType.NO_SUCH_FILE)
                } else if (!targetFile.isFile) {
                    result = BaseResult(FileTaskType.NOT_FILE)
                } else {
                    try {
                        // A false return from delete and a thrown exception both give FAIL; only
                        // the exception case also sets error.
                        if (targetFile.delete()) {
                            result = BaseResult(FileTaskType.SUCCESS)
                        } else {
                            result = BaseResult(FileTaskType.FAIL)
                        }
                    } catch (e: Exception) {
                        AppBrandLogger.error("CommandDeleteFileHandler", e)
                        result = BaseResult(FileTaskType.FAIL)
                        result.error = e
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns false when no app info is loaded. Otherwise it sums length() over the root
     * directory's direct children only, so the contents of nested folders are not counted.
     */
    override fun isCacheValid(l: Long): Boolean {
        var curSize: Long = 0
        val app = AppbrandApplicationImpl.getInst()
        val appInfo = app.getAppInfo()
        return if (appInfo == null) {
            false
        } else {
            val rootDir = getContext().getService(FileOperator::class.java).getRootDir()
            if (rootDir != null && rootDir.exists() && rootDir.isDirectory) {
                val files = rootDir.listFiles()
                for (file in files) {
                    curSize += file.length()
                }
            }
            // The limit is 50 MiB (52,428,800 bytes) for large-storage apps and 10 MiB (10,485,760
            // bytes) otherwise; for example, 9 MiB stored plus a 2 MiB file gives 11 MiB, which
            // exceeds 10 MiB and so returns false.
            val maxCacheSize = (if (appInfo.isLargeStorage()) 50 else 10) * 1024 * 1024
            l + curSize <= maxCacheSize
        }
    }

    /**
     * Does nothing when the cache directory is missing, cannot be listed, is empty or has no
     * parent.
     */
    override fun clearCache() {
        val currentContextTempDir = getContext().getService(FileOperator::class.java).getCacheDir()
        if (!currentContextTempDir.exists() || currentContextTempDir.listFiles() == null) return
        val files = currentContextTempDir.listFiles()
        if (files.size == 0) return
        val parent = currentContextTempDir.parentFile
        if (parent == null) return
        // The new name carries the elapsed-realtime value, so repeated clears produce distinct
        // sibling directories, for example "cache_clean_123456".
        val child = File(parent, currentContextTempDir.name + "_clean_" + SystemClock.elapsedRealtime())
        val result = currentContextTempDir.renameTo(child)
        AppBrandLogger.debug("FileService", "toFile:" + child.absoluteFile + "result:" + result)
        // Deletion is queued only after a successful rename; if the rename fails, the files stay
        // where they are.
        if (result) {
            ThreadUtils2.execute(ClearTempDirTask(child), ThreadPools.background(), true)
        }
    }

    override fun createResponse(request: GetFileInfoRequest): GetFileInfoResult {
        return FileInfoHelper.getFileInfo(getContext().getService(FileOperator::class.java), request)
    }

    /**
     * Runs on the background pool when released; it deletes the renamed directory and logs any
     * failure instead of throwing.
     */
    private class ClearTempDirTask(private val tempDir: File) : Releasable {
        override fun release() {
            try {
                FileUtil.deleteDir(tempDir)
            } catch (e: Throwable) {
                AppBrandLogger.error("FileService", "clear temp dir" + tempDir.absoluteFile + "fail")
            }

        }
    }
}
