/*
 * Holds a file path, with equality and hash based only on that path, so two requests for one path
 * compare equal.
 */
package com.bytedance.bdp

class DeleteFileRequest(
    @JvmField
    val filePath: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DeleteFileRequest && filePath == other.filePath
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun toString(): String = "DeleteFileEntity.Request(filePath='$filePath')"
}
