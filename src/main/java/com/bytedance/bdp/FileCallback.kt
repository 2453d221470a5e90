/*
 * Gets a package file's bytes as chunks, each with an offset and a length, followed by one end
 * call.
 */
package com.bytedance.bdp

/**
 * Receives a package file's bytes while they are read: chunks, then the end of the file.
 */
interface FileCallback {
    fun onData(file: FileInfo2, bts: ByteArray, offset: Int, length: Int)

    fun onFrameEnd(file: FileInfo2)
}
