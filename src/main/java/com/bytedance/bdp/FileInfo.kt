package com.bytedance.bdp

/**
 * Immutable record of a file's path, creation time, size and optional digest, exposed to Java as
 * fields.
 */
data class FileInfo(
    @JvmField val path: String,
    @JvmField val createTime: Long,
    @JvmField val size: Long,
    @JvmField val digest: String?,
) {
    override fun toString(): String =
        "FileInfo(path='$path', createTime=$createTime, size=$size, digest=$digest)"
}
