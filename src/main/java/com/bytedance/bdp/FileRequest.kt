/*
 * Immutable file path and optional encoding, exposed as Java fields, with a shorter toString
 * label.
 */
package com.bytedance.bdp

/**
 * 文件请求
 */
data class FileRequest(@JvmField val filePath: String, @JvmField val encoding: String?) {

    override fun toString(): String {
        return "Request(filePath='$filePath', encoding='$encoding')"
    }

}
