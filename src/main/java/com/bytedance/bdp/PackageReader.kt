package com.bytedance.bdp

import android.util.Pair
import java.io.IOException

/**
 * Reads a ttpkg package: the magic "TPKG", a version (int), the file count (int), then per file
 * its path length (int), path (UTF-8), offset (long, from the package start) and size (int);
 * the files' bytes follow in index order. Ints and longs are big-endian.
 */
class PackageReader(private val source: DataSource) {
    private var position = 0L
    private var entries: List<FileInfo2> = emptyList()
    private var nextEntry = 0
    @Volatile
    private var stopped = false

    init {
        source.open()
    }

    fun checkMagic(): Boolean {
        val magic = readBytes(4)
        return String(magic, Charsets.US_ASCII) == MAGIC
    }

    fun version(): Int = readInt()

    fun header(): Header {
        val count = readInt()
        if (count < 0) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, "bad file count: $count")
        }
        val list = ArrayList<FileInfo2>(count)
        for (i in 0 until count) {
            val name = String(readBytes(readInt()), Charsets.UTF_8)
            val offset = readLong()
            val size = readInt()
            list.add(FileInfo2(name, offset, size))
        }
        entries = list
        return Header(list)
    }

    fun totalSize(): Long = source.getLength()

    /**
     * Reads the next file's bytes, passing them to the callback chunk by chunk; null once every
     * file is read or the reader was stopped.
     */
    fun readEntries(callback: FileCallback): Pair<FileInfo2, ByteArray>? {
        if (stopped || nextEntry >= entries.size) {
            return null
        }
        val file = entries[nextEntry++]
        if (file.offset < position) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, "file overlaps the previous one: ${file.getName()}")
        }
        skipTo(file.offset)
        val data = ByteArray(file.size)
        var done = 0
        while (done < file.size) {
            if (stopped) {
                return null
            }
            val n = source.read(data, done, minOf(CHUNK, file.size - done))
            if (n < 0) {
                throw IOException("package ends inside ${file.getName()}")
            }
            callback.onData(file, data, done, n)
            done += n
            position += n
        }
        callback.onFrameEnd(file)
        return Pair(file, data)
    }

    fun stop() {
        stopped = true
        source.close()
    }

    private fun skipTo(offset: Long) {
        if (offset > position) {
            source.skip(offset - position)
            position = offset
        }
    }

    private fun readBytes(count: Int): ByteArray {
        if (count < 0) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, "bad length: $count")
        }
        val buf = ByteArray(count)
        source.readFully(buf)
        position += count
        return buf
    }

    private fun readInt(): Int {
        val b = readBytes(4)
        return ((b[0].toInt() and 0xff) shl 24) or ((b[1].toInt() and 0xff) shl 16) or
            ((b[2].toInt() and 0xff) shl 8) or (b[3].toInt() and 0xff)
    }

    private fun readLong(): Long {
        val high = readInt().toLong() and 0xffffffffL
        val low = readInt().toLong() and 0xffffffffL
        return (high shl 32) or low
    }

    companion object {
        const val MAGIC = "TPKG"
        private const val CHUNK = 8192
    }
}
