/*
 * Locates one file in a package: its name, its start offset in bytes and its size in bytes.
 */
package com.bytedance.bdp

/**
 * One file inside a package: its path, and where its bytes start in the package and how many
 * there are.
 */
class FileInfo2(private val name: String, @JvmField val offset: Long, @JvmField val size: Int) {
    fun getName(): String = name

    override fun toString(): String = "FileInfo2(name='$name', offset=$offset, size=$size)"
}
