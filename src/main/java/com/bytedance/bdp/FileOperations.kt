/*
 * Each call looks up the current FileOperator and runs its read or write check before touching the
 * disk. It then maps the path with getFilePath and tests the File in a fixed order, so the first
 * failing test picks the FileTaskType. Every body runs inside guarded, which turns any exception
 * into that call's FAIL result with the exception attached.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

/**
 * The mini app's file system operations. Paths are the app's own (ttfile://...); the app's
 * FileOperator maps them to disk and says what may be read (hasFile) and written
 * (isPathExists).
 */
object FileOperations {
    private const val TAG = "FileOperations"
    private const val MODE_DIRECTORY = 0x4000
    private const val MODE_FILE = 0x8000

    /**
     * Looked up on every call, not kept, so each operation uses the FileOperator of the context
     * current at that moment.
     */
    private fun operator(): FileOperator =
            AppbrandApplicationImpl.getInst().getMiniAppContext().getService(FileOperator::class.java)

    /**
     * Inline, so return@guarded in a block leaves only the block, and its value becomes the
     * result. An Exception from the block is logged, and fail() builds the result that carries it.
     */
    private inline fun <R : BaseResult> guarded(fail: () -> R, block: () -> R): R {
        return try {
            block()
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, e)
            fail().also { it.error = e }
        }
    }

    @JvmStatic
    fun readDir(request: ReadDirRequest): ReadDirResult = guarded({ ReadDirResult(FileTaskType.FAIL) }) {
        val op = operator()
        if (!op.hasFile(request.dirPath)) {
            return@guarded ReadDirResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        val dir = File(op.getFilePath(request.dirPath))
        // Existence is tested before kind, so a missing path gives NO_SUCH_FILE. list() gives bare
        // names, and its null on an I/O error becomes an empty list.
        when {
            !dir.exists() -> ReadDirResult(FileTaskType.NO_SUCH_FILE)
            !dir.isDirectory -> ReadDirResult(FileTaskType.NOT_DIRECTORY)
            else -> ReadDirResult(FileTaskType.SUCCESS, dir.list()?.toList() ?: emptyList())
        }
    }

    @JvmStatic
    fun mkdir(request: MkDirRequest): BaseResult = guarded({ BaseResult(FileTaskType.FAIL) }) {
        val op = operator()
        // For writes, isPathExists is the gate: a path it refuses is denied before the disk is
        // looked at.
        if (!op.isPathExists(request.dirPath)) {
            return@guarded BaseResult(FileTaskType.WRITE_PERMISSION_DENIED)
        }
        val dir = File(op.getFilePath(request.dirPath))
        when {
            dir.exists() -> BaseResult(FileTaskType.ALREADY_EXIST)
            // Without recursive the parent must exist, and a path with no parent counts as
            // missing, since null?.exists() is not true. A false from mkdir or mkdirs gives FAIL.
            !request.recursive && dir.parentFile?.exists() != true -> BaseResult(FileTaskType.NO_SUCH_FILE)
            (if (request.recursive) dir.mkdirs() else dir.mkdir()) -> BaseResult(FileTaskType.SUCCESS)
            else -> BaseResult(FileTaskType.FAIL)
        }
    }

    @JvmStatic
    fun rmDir(request: RmDirRequest): BaseResult = guarded({ BaseResult(FileTaskType.FAIL) }) {
        val op = operator()
        if (!op.isPathExists(request.dirPath)) {
            return@guarded BaseResult(FileTaskType.WRITE_PERMISSION_DENIED)
        }
        val dir = File(op.getFilePath(request.dirPath))
        when {
            !dir.exists() -> BaseResult(FileTaskType.NO_SUCH_FILE)
            !dir.isDirectory -> BaseResult(FileTaskType.NOT_DIRECTORY)
            // A null from list() counts as empty, so the delete is tried and its false gives FAIL.
            // deleteRecursively may remove part of the tree before it returns false.
            !request.recursive && !dir.list().isNullOrEmpty() -> BaseResult(FileTaskType.DIR_NOT_EMPTY)
            (if (request.recursive) dir.deleteRecursively() else dir.delete()) -> BaseResult(FileTaskType.SUCCESS)
            else -> BaseResult(FileTaskType.FAIL)
        }
    }

    @JvmStatic
    fun copyFile(request: CopyFileRequest): FileDataResult = guarded({ FileDataResult(FileTaskType.FAIL) }) {
        val op = operator()
        // The source is checked before the destination, so a request failing both reports
        // READ_PERMISSION_DENIED.
        if (!op.hasFile(request.srcPath)) {
            return@guarded FileDataResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        if (!op.isPathExists(request.destPath)) {
            return@guarded FileDataResult(FileTaskType.WRITE_PERMISSION_DENIED)
        }
        val src = File(op.getFilePath(request.srcPath))
        val dest = File(op.getFilePath(request.destPath))
        when {
            // isFile is false both for a missing source and for a directory, so either gives
            // NO_SUCH_FILE. The destination's parent must already exist.
            !src.isFile -> FileDataResult(FileTaskType.NO_SUCH_FILE)
            dest.parentFile?.exists() != true -> FileDataResult(FileTaskType.PARENT_FILE_NOT_EXIST)
            else -> {
                // overwrite = true replaces an existing file. An exception from copyTo, as when
                // the destination is a non-empty directory, ends in guarded's FAIL.
                src.copyTo(dest, overwrite = true)
                FileDataResult(FileTaskType.SUCCESS)
            }
        }
    }

    /** With an encoding the file is read as text, otherwise as bytes. */
    @JvmStatic
    fun readFile(request: FileRequest): FileDataResult = guarded({ FileDataResult(FileTaskType.FAIL) }) {
        val op = operator()
        if (request.filePath.isEmpty()) {
            return@guarded FileDataResult(FileTaskType.ILLEGAL_FILE_PATH)
        }
        if (!op.hasFile(request.filePath)) {
            return@guarded FileDataResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        val file = File(op.getFilePath(request.filePath))
        when {
            !file.exists() -> FileDataResult(FileTaskType.NO_SUCH_FILE)
            !file.isFile -> FileDataResult(FileTaskType.NOT_FILE)
            // A null or empty encoding returns the raw bytes, and any other encoding goes through
            // charset; both load the whole file into memory.
            request.encoding.isNullOrEmpty() -> FileDataResult(FileTaskType.SUCCESS, file.readBytes())
            else -> FileDataResult(FileTaskType.SUCCESS, file.readText(charset(request.encoding)))
        }
    }

    /**
     * Matching is case-insensitive: "UTF8" gives UTF-8 and "UCS2" gives UTF-16LE. Other names go
     * to Charset.forName, whose exception on an unknown name reaches readFile's guarded and gives
     * FAIL.
     */
    private fun charset(encoding: String): Charset = when (encoding.lowercase()) {
        "utf8", "utf-8" -> Charsets.UTF_8
        "ascii" -> Charsets.US_ASCII
        "latin1", "binary" -> Charsets.ISO_8859_1
        "ucs2", "ucs-2", "utf16le", "utf-16le" -> Charsets.UTF_16LE
        else -> Charset.forName(encoding)
    }

    /** mode, size and the two times (seconds) of a file or directory. */
    @JvmStatic
    fun stat(request: StatFileRequest): StatFileResult = guarded({ StatFileResult(FileTaskType.FAIL) }) {
        val op = operator()
        if (!op.hasFile(request.path)) {
            return@guarded StatFileResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        val file = File(op.getFilePath(request.path))
        if (!file.exists()) {
            return@guarded StatFileResult(FileTaskType.NO_SUCH_FILE)
        }
        // A readable, writable file gives 0x8000 | 0x124 | 0x92 = 0x81B6; a read-only directory
        // gives 0x4000 | 0x124 = 0x4124.
        var mode = if (file.isDirectory) MODE_DIRECTORY else MODE_FILE
        if (file.canRead()) mode = mode or 0x124
        if (file.canWrite()) mode = mode or 0x92
        // Times are in whole seconds, so 12 345 ms becomes 12. lastAccessedTime repeats this
        // value, and a directory's size is 0.
        val seconds = file.lastModified() / 1000
        val stat = JSONObject()
                .put("mode", mode)
                .put("size", if (file.isDirectory) 0 else file.length())
                .put("lastAccessedTime", seconds)
                .put("lastModifiedTime", seconds)
        StatFileResult(FileTaskType.SUCCESS, stat)
    }

    @JvmStatic
    fun rename(request: RenameRequest): BaseResult = guarded({ BaseResult(FileTaskType.FAIL) }) {
        val op = operator()
        // Both paths are gated by isPathExists; the old path failing it is reported as
        // READ_PERMISSION_DENIED.
        if (!op.isPathExists(request.oldPath)) {
            return@guarded BaseResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        if (!op.isPathExists(request.newPath)) {
            return@guarded BaseResult(FileTaskType.WRITE_PERMISSION_DENIED)
        }
        val from = File(op.getFilePath(request.oldPath))
        if (!from.exists()) {
            return@guarded BaseResult(FileTaskType.NO_SUCH_FILE)
        }
        val to = File(op.getFilePath(request.newPath))
        // renameTo reports failure with false rather than an exception, which maps to FAIL here.
        BaseResult(if (from.renameTo(to)) FileTaskType.SUCCESS else FileTaskType.FAIL)
    }

    @JvmStatic
    fun accessFile(request: AccessFileRequest): BaseResult = guarded({ BaseResult(FileTaskType.FAIL) }) {
        val op = operator()
        // exists() holds for a directory too, so an existing directory also gives SUCCESS.
        when {
            request.filePath.isEmpty() -> BaseResult(FileTaskType.ILLEGAL_FILE_PATH)
            !op.hasFile(request.filePath) -> BaseResult(FileTaskType.READ_PERMISSION_DENIED)
            File(op.getFilePath(request.filePath)).exists() -> BaseResult(FileTaskType.SUCCESS)
            else -> BaseResult(FileTaskType.NO_SUCH_FILE)
        }
    }
}
