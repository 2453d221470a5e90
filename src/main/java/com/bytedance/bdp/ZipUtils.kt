/*
 * Holds two standalone helpers. One renders bytes as lowercase hex. The other writes every entry
 * of a ZipInputStream under a target directory, renaming entry paths through an optional
 * StringTransformer and refusing paths that resolve outside that directory.
 */
package com.bytedance.bdp

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipUtils {
    fun toHexString(vararg bytes: Byte): String? {
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        var counter = 0
        val str = CharArray(2 * bytes.size)
        for (i in bytes.indices) {
            // Negative bytes are shifted into 0..255, so byte -1 becomes 255 and renders as ff;
            // each byte fills exactly two chars.
            var num = if (bytes[i] < 0) bytes[i] + 256 else bytes[i].toInt()

            try {
                num = Integer.parseInt(num.toString())
            } catch (e: NumberFormatException) {
                // 不会进来
                num = -1
            }
            str[counter++] = hexDigits[num ushr 4]
            str[counter++] = hexDigits[num and 0xF]
        }
        return String(str)
    }

    /**
     * 解压 zip 压缩文件
     * @param saveDir 解压后的文件保存路径
     * @param inputStream ZipInputStream
     */
    @Throws(IOException::class)
    fun extractZip(saveDir:File, inputStream:ZipInputStream, cb:StringTransformer?) {
        val stream = inputStream
        // An IOException on the first entry read ends extraction quietly with nothing written;
        // later entry reads let IOException propagate.
        var entry1 = try { stream.nextEntry } catch(e:IOException) {null}
        while (entry1 != null) {
            val path = cb?.transform(entry1.name) ?: entry1.name
            val saveFile = File(saveDir, path)
            // 拒绝解压到目标目录之外的条目
            val dirPath = saveDir.canonicalPath
            val filePath = saveFile.canonicalPath
            // Compares canonical paths, so an entry such as ../x resolves outside saveDir and
            // aborts the whole extraction with IOException.
            if (filePath != dirPath && !filePath.startsWith(dirPath + File.separator)) {
                throw IOException("Illegal zip entry: $path")
            }
            // Names ending in a slash are directory entries and are only created; all others are
            // streamed to a file in 8 KB chunks, replacing existing contents.
            if (!path.endsWith("/")) {
                val parent = saveFile.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                if (!saveFile.exists()) {
                    saveFile.createNewFile()
                }
                val fileOutStream = FileOutputStream(saveFile)
                val bos = BufferedOutputStream(fileOutStream)
                val buffer = ByteArray(1024 * 8)
                var count: Int
                count = stream.read(buffer)
                while (count != -1) {
                    bos.write(buffer, 0, count)
                    count = stream.read(buffer)
                }
                bos.close()
                fileOutStream.close()
            } else {
                saveFile.mkdirs()
            }
            stream.closeEntry()
            entry1 = stream.nextEntry
        }
    }

}
