/*
 * Writers fill the maps through writeChunk and finishFile or writeFile and set the header; readers
 * call readBytes or openStream. All state sits behind one lock, and each write or release wakes
 * waiting readers.
 */
package com.bytedance.bdp

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * Serves the files of one package while and after it loads. Files read from the network are kept
 * as they arrive; once the package file is on disk they are read from it by the header's offsets.
 * A read of a file still on its way waits for it.
 */
class PackageFileStore(private val appInfo: AppRuntimeBase, private val pkgFile: File) {
    private val lock = Object()
    /**
     * Whole files by name; these win over the package file on disk.
     */
    private val files = HashMap<String, ByteArray>()
    /**
     * Files still arriving, built up chunk by chunk until finishFile moves them.
     */
    private val partial = HashMap<String, ByteArrayOutputStream>()
    @Volatile
    private var released = false

    @Volatile
    var header: Header? = null
        private set

    fun setHeader(header: Header) {
        synchronized(lock) {
            this.header = header
            lock.notifyAll()
        }
    }

    fun writeChunk(fileInfo: FileInfo2, data: ByteArray, start: Int, length: Int) {
        synchronized(lock) {
            // The buffer starts at the file's size, so a file that arrives whole needs no
            // regrowth.
            partial.getOrPut(fileInfo.getName()) { ByteArrayOutputStream(fileInfo.size) }.write(data, start, length)
        }
    }

    fun finishFile(fileInfo: FileInfo2) {
        synchronized(lock) {
            val bytes = partial.remove(fileInfo.getName())
            // A file already set by writeFile is kept, and the chunked copy is dropped.
            if (bytes != null && !files.containsKey(fileInfo.getName())) {
                files[fileInfo.getName()] = bytes.toByteArray()
            }
            lock.notifyAll()
        }
    }

    fun writeFile(fileInfo: FileInfo2, data: ByteArray) {
        synchronized(lock) {
            partial.remove(fileInfo.getName())
            files[fileInfo.getName()] = data
            lock.notifyAll()
        }
    }

    /**
     * The file's bytes; null when the package has no such file or the store was released.
     */
    fun readBytes(path: String): ByteArray? {
        synchronized(lock) {
            while (!released) {
                // Returns the stored array itself, not a copy.
                files[path]?.let { return it }
                val current = header
                if (current != null) {
                    // A header without the path ends the wait at once with null.
                    val info = current.getFile(path) ?: return null
                    // The package file must reach the file's end: offset 1000 and size 200 need a
                    // length of at least 1200, so 1150 keeps waiting.
                    if (pkgFile.exists() && pkgFile.length() >= info.offset + info.size) {
                        return readFromPackage(info)
                    }
                }
                // Waiting frees the lock for writers; growth of the package file wakes nobody, so
                // the 500 ms limit is what makes the disk get checked again.
                lock.wait(WAIT_MS)
            }
            return null
        }
    }

    fun openStream(path: String): InputStream? {
        return readBytes(path)?.let { ByteArrayInputStream(it) }
    }

    fun release() {
        synchronized(lock) {
            released = true
            // Waiting readers wake, see released and return null.
            files.clear()
            partial.clear()
            lock.notifyAll()
        }
    }

    private fun readFromPackage(info: FileInfo2): ByteArray? {
        return try {
            RandomAccessFile(pkgFile, "r").use { file ->
                val data = ByteArray(info.size)
                file.seek(info.offset)
                file.readFully(data)
                data
            }
        } catch (e: Exception) {
            // A failed read gives null instead of waiting again.
            null
        }
    }

    override fun toString(): String = "PackageFileStore(app=${appInfo.getAppId()}, file=$pkgFile)"

    companion object {
        private const val WAIT_MS = 500L
    }
}
