/*
 * A request value for a stat query, keyed only by path. Two requests are equal when their paths
 * are equal, and the hash code follows the path so the two always agree.
 */
package com.bytedance.bdp

/**
 * 获取该小程序下的某一个 文件(含文件夹) 的状态信息
 */
class StatFileRequest (@JvmField val path: String) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is StatFileRequest && path == other.path) {
                return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "StatFileEntity.Request(path='$path')"
    }
}
