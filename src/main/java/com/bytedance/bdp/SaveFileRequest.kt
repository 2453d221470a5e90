/*
 * Carries the target and temporary file paths for a save; toString prints both.
 */
package com.bytedance.bdp

data class SaveFileRequest(
    @JvmField val filePath: String,
    @JvmField val tempFilePath: String
) {
    override fun toString(): String {
        return "SaveFileEntity.Request(filePath='$filePath', tempFilePath=$tempFilePath)"
    }
}
