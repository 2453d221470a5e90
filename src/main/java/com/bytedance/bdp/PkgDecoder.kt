/*
 * Decodes a ttpkg package from a RandomAccessReader and reports each stage to a TransferListener:
 * header, progress, entry data, completion or error. startDecode does this in order on the calling
 * thread. It checks the magic string, reads the version and header, and then pulls entries until
 * none remain, unless the source is a FileDataSource. The notify helpers synchronize on the
 * decoder and drop events once stop() has set stopped, so stop() can silence the listener and halt
 * the reader from another thread.
 */
package com.bytedance.bdp

import android.util.Log
import android.util.Pair
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ttpkg 文件解析类
 */
class PkgDecoder : DataSource.ProgressListener {
  @Volatile
  private var stopped = false
  private var reader: PackageReader? = null
  private var listener: TransferListener? = null

  /**
   * This stays -1 until the header is read, and onProgress ignores progress while it is not
   * positive.
   */
  private var totalSize: Long = -1
  private val decodeStarted = AtomicBoolean(false)

  /**
   * Passes per-file events from the reader straight to the listener without checking stopped.
   */
  private val fileCallback = object : FileCallback {
    override fun onFrameEnd(file: FileInfo2) {
      listener?.onFrameEnd(this@PkgDecoder, file)
    }

    override fun onData(file: FileInfo2, bts: ByteArray, offset: Int, length: Int) {
      listener?.onData(this@PkgDecoder, file, bts, offset, length)
    }
  }

  override fun onProgress(progress: Int) {
    if (totalSize <= 0) return
    // This reports progress as a percent of totalSize; for example, 512 of 2048 bytes gives 25.
    listener?.onProgress(this, (progress.toFloat() / totalSize * 100).toInt(), progress.toLong(), totalSize)
  }

  @Throws(ProtocolException::class)
  private fun notifyHeader(version: Int, header: Header) {
    synchronized(this) {
      if (!stopped) {
        totalSize = reader?.totalSize() ?: -1
        // A version below 2 aborts the decode through the ProtocolException handler in
        // startDecode.
        if (version < 2) {
          throw ProtocolException(Message2.LoadErrorCode.UNSUPPORT_TTAPKG_VERSION,
              "TTApkgVersion: $version")
        }
        listener?.onHeader(this, version, header)
      }
    }
  }

  private fun notifyFileData(file: FileInfo2, data: ByteArray) {
    synchronized(this) {
      if (!stopped) {
        listener?.onFrame(this, file, data)
      }
    }
  }

  @Throws(ProtocolException::class, JSONException::class)
  private fun notifyDecodeFinished(header: Header) {
    synchronized(this) {
      if (!stopped) {
        listener?.onRequest( this, header)
      }
    }
  }

  private fun notifyError(errorCode: Message2, message: String) {
    synchronized(this) {
      if (!stopped) {
        listener?.onError( this, errorCode, message)
      }
    }
  }

  fun stop() {
    synchronized(this) {
      stopped = true
      reader?.stop()
    }
  }

  fun startDecode(source: RandomAccessReader, listener: TransferListener?) {
    // Only the first call on a decoder passes this guard; any later call goes to
    // BdpLog.errorThrow.
    if (!decodeStarted.compareAndSet(false, true)) {
      BdpLog.errorThrow("TTAPkgDecoder", "Don't call startDecode twice")
    }
    this.listener = listener
    try {
      val input = source
      input.setCallback(this)
      val r = PackageReader(input)
      reader = r
      if (!r.checkMagic()) {
        throw ProtocolException(Message2.LoadErrorCode.MAGIC_STRING_ERROR,
            "magic string \"TPKG\" check fail!")
      }
      val version = r.version()
      val header = r.header()
      notifyHeader(version, header)
      // For a FileDataSource no entries are read here, and decoding finishes right after the
      // header.
      if (input !is FileDataSource) {
        var entries: Pair<FileInfo2, ByteArray>?
        while (r.readEntries(fileCallback).also { entries = it } != null) {
          val fileInfo2 = entries?.first!!
          val data = entries?.second!!
          notifyFileData(fileInfo2, data)
        }
      }
      notifyDecodeFinished(header)
    } catch (e: ProtocolException) {
      AppBrandLogger.error("TTAPkgDecoder", "decode ttpkg fail, DecodeException")
      notifyError(e.errorCode(), Log.getStackTraceString(e))
    } catch (e: Exception) {
      AppBrandLogger.error("TTAPkgDecoder", "decode ttpkg fail, Exception")
      notifyError(Message2.LoadErrorCode.UNKNOWN, Log.getStackTraceString(e))
    } finally {
      // Stops the reader on every exit path, whether decoding succeeded or failed.
      reader?.stop()
    }
  }
}
