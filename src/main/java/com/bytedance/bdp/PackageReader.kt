/*
 * Parses a package in a fixed order, each step reading on from where the last stopped: the
 * constructor opens the source, then checkMagic, version and header, and only then readEntries,
 * which returns one file per call. header stores the index in entries, which totalSize and
 * readEntries share, and nextEntry is the cursor into it. stop may come from another thread: it
 * sets the volatile flag that readEntries checks between chunks, then closes the source.
 */
package com.bytedance.bdp

import android.util.Pair
import java.io.IOException

/**
 * Reads a ttpkg package through a RandomAccessReader: the magic "TPKG", a version (int), the file
 * count (int), then per file the position of its path (int), its offset (int, from the package
 * start) and size (int). Each path is a string at its position (see RandomAccessReader.readStringAt),
 * after the index and in index order; the files' bytes follow in index order. Ints are big-endian.
 */
class PackageReader(private val source: RandomAccessReader) {
    private var entries: List<FileInfo2> = emptyList()
    private var nextEntry = 0
    @Volatile
    private var stopped = false

    init {
        source.open()
    }

    fun checkMagic(): Boolean {
        val magic = ByteArray(4)
        source.readFully(magic)
        return String(magic, Charsets.US_ASCII) == MAGIC
    }

    fun version(): Int = source.readInt()

    fun header(): Header {
        val count = source.readInt()
        if (count < 0) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, "bad file count: $count")
        }
        // All count × 3 ints are read before any path string, because readStringAt jumps to the
        // stored positions and the index must be consumed first.
        val index = Array(count) { IntArray(3) { source.readInt() } }
        val list = index.map { FileInfo2(source.readStringAt(it[0].toLong()), it[1].toLong(), it[2]) }
        entries = list
        return Header(list)
    }

    /** The package's length: the end of its last file, known once the header is read. */
    fun totalSize(): Long = entries.maxOfOrNull { it.offset + it.size } ?: -1

    /**
     * Reads the next file's bytes, passing them to the callback chunk by chunk; null once every
     * file is read or the reader was stopped.
     */
    fun readEntries(callback: FileCallback): Pair<FileInfo2, ByteArray>? {
        if (stopped || nextEntry >= entries.size) {
            return null
        }
        // The cursor moves on before any check, so a file that throws is skipped by the next call.
        val file = entries[nextEntry++]
        // Offsets must not go backwards: after a file at offset 100 of size 50 the position is
        // 150, so a next file at offset 140 is rejected.
        if (file.offset < source.position()) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, "file overlaps the previous one: ${file.getName()}")
        }
        source.seek(file.offset)
        val data = ByteArray(file.size)
        var done = 0
        while (done < file.size) {
            if (stopped) {
                return null
            }
            // Reads at most CHUNK bytes at a time. A 20000-byte file takes reads of 8192, 8192 and
            // 3616 when each read fills its request. The callback sees the same array the Pair
            // returns, with new bytes from done to done + n.
            val n = source.read(data, done, minOf(CHUNK, file.size - done))
            if (n < 0) {
                throw IOException("package ends inside ${file.getName()}")
            }
            callback.onData(file, data, done, n)
            done += n
        }
        // Also reached for a zero-size file, which yields an empty array.
        callback.onFrameEnd(file)
        return Pair(file, data)
    }

    fun stop() {
        stopped = true
        source.close()
    }

    companion object {
        const val MAGIC = "TPKG"
        private const val CHUNK = 8192
    }
}
