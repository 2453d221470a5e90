/*
 * Holds the file path of an access-file request; toString labels it AccessFileEntity.
 */
package com.bytedance.bdp

data class AccessFileRequest(
    @JvmField
    val filePath: String
) {
    override fun toString(): String {
        return "AccessFileEntity.Request(filePath='$filePath')"
    }
}
