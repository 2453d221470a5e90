/*
 * open connects with fifteen-second connect and read timeouts and rejects any status outside 200
 * to 299. Each read then copies the bytes it got into an in-memory buffer, adds them to the
 * received count and tells the progress listener. readFully and skip are built on read, so skipped
 * bytes are buffered and counted too. responseBuffer hands out that buffer, and close ends both
 * the stream and the connection.
 */
package com.bytedance.bdp

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * A package downloaded over HTTP and read as it arrives. Every byte read is kept, so the whole
 * response can be written to the package file once decoding ends.
 */
class LoadRequest(context: Context, private val url: String?) : BaseDataSource2(context) {
    private var connection: HttpURLConnection? = null
    private var input: InputStream? = null
    /**
     * Stays -1 until open reads the headers, and remains -1 when the server sends no length.
     */
    private var length = -1L
    private var received = 0
    private val buffer = ByteArrayOutputStream()
    private var progressListener: DataSource.ProgressListener? = null

    override fun open() {
        if (url.isNullOrEmpty()) {
            throw ProtocolException(Message2.LoadErrorCode.INVALID_URL, "empty url")
        }
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            val status = conn.responseCode
            if (status !in 200..299) {
                conn.disconnect()
                // The connection is dropped here because it is never stored in connection, so
                // close could not reach it.
                throw ProtocolException(Message2.LoadErrorCode.INVALID_URL, "statusCode: $status")
            }
            length = conn.contentLengthLong
            input = conn.inputStream
            connection = conn
        } catch (e: IOException) {
            throw ProtocolException(Message2.LoadErrorCode.UNKNOWN, e.toString())
        }
    }

    override fun read(bytes: ByteArray, off: Int, len: Int): Int {
        val stream = input ?: throw IOException("not opened")
        val n = stream.read(bytes, off, len)
        // Only positive counts are buffered; -1 at end of stream leaves the buffer, the count and
        // the listener untouched.
        if (n > 0) {
            buffer.write(bytes, off, n)
            received += n
            progressListener?.onProgress(received)
        }
        return n
    }

    override fun readFully(buf: ByteArray) {
        var done = 0
        // Loops because one read may return fewer bytes than asked; an early end of stream throws
        // rather than leaving the array partly filled.
        while (done < buf.size) {
            val n = read(buf, done, buf.size - done)
            if (n < 0) {
                throw IOException("response ends early")
            }
            done += n
        }
    }

    override fun skip(offset: Long) {
        if (offset < 0) {
            throw IOException("a response can't be read backwards")
        }
        val scratch = ByteArray(8192)
        var left = offset
        while (left > 0) {
            // Reads at most 8192 bytes per call, so skipping 20000 bytes takes at least three
            // reads, such as 8192, 8192 and 3616.
            val n = read(scratch, 0, minOf(scratch.size.toLong(), left).toInt())
            if (n < 0) {
                throw IOException("response ends early")
            }
            left -= n
        }
    }

    override fun getLength(): Long = length

    override fun position(): Long = received.toLong()

    override fun close() {
        try {
            input?.close()
        } catch (e: IOException) {
            // closing a dropped response
        }
        connection?.disconnect()
    }

    override fun setProgressListener(progressListener: DataSource.ProgressListener) {
        this.progressListener = progressListener
    }

    /** Every byte of the response read so far. */
    fun responseBuffer(): ByteArrayOutputStream = buffer

    companion object {
        private const val TIMEOUT_MS = 15000
    }
}
