/*
 * Pairs a zip file path with the directory it is unpacked into; toString prints both under the
 * name Request.
 */
package com.bytedance.bdp

data class ZipRequest(

    /**
     * 压缩包本地路径，路径必须可读
     */
    @JvmField val zipFilePath: String,

    /**
     * 解压目标路径，必须可以写入
     */
    @JvmField val targetPath: String

) {
    override fun toString(): String {
        return "Request(zipFilePath='$zipFilePath', targetPath='$targetPath')"
    }
}
