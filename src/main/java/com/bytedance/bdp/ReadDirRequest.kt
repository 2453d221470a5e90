/*
 * Holds the directory path of a request to list a directory's contents.
 */
package com.bytedance.bdp

/**
 * Desc: 获取目录内容相关
 */

data class ReadDirRequest(
    @JvmField
    val dirPath: String
) {
    override fun toString(): String {
        return "ReadDirEntity.Request(dirPath='$dirPath')"
    }
}
