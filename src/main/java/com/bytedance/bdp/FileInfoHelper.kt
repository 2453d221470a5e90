/*
 * Checks that the app may read the path, maps it to disk, and rejects a missing path or a
 * directory before opening anything. It then streams the file through the digest in 8 KiB chunks,
 * so memory stays bounded whatever the file's size. Only the read and the digest can end in FAIL,
 * which carries the exception.
 */
package com.bytedance.bdp

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Facts about a file of the app (getFileInfo): its size, time and digest (md5 unless "sha1" is
 * asked for), for a path the app may read.
 */
object FileInfoHelper {
    @JvmStatic
    fun getFileInfo(fileOperator: FileOperator, request: GetFileInfoRequest): GetFileInfoResult {
        if (!fileOperator.hasFile(request.filePath)) {
            return GetFileInfoResult(FileTaskType.READ_PERMISSION_DENIED)
        }
        val file = File(fileOperator.getFilePath(request.filePath))
        if (!file.exists()) {
            return GetFileInfoResult(FileTaskType.NO_SUCH_FILE)
        }
        if (!file.isFile) {
            return GetFileInfoResult(FileTaskType.NOT_FILE)
        }
        // Only "sha1" in any case, such as "SHA1", picks SHA-1; "sha-1", null and any other value
        // get MD5.
        val algorithm = if ("sha1".equals(request.digestAlgorithm, ignoreCase = true)) "SHA-1" else "MD5"
        return try {
            val digest = MessageDigest.getInstance(algorithm)
            FileInputStream(file).use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    digest.update(buf, 0, n)
                }
            }
            // Each byte becomes two lowercase hex digits, so MD5 gives 32 characters and SHA-1
            // gives 40.
            val hex = digest.digest().joinToString("") { "%02x".format(it) }
            GetFileInfoResult(FileTaskType.SUCCESS, mutableListOf(FileInfo(request.filePath, file.lastModified() / 1000, file.length(), hex)))
        } catch (e: Exception) {
            GetFileInfoResult(FileTaskType.FAIL).apply { error = e }
        }
    }
}
