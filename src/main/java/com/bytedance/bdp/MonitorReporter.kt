/*
 * Computes a file's MD5, compares it with the expected value and records what it found in the
 * caller's map for reporting.
 */
package com.bytedance.bdp

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Checks of a downloaded package before it is used.
 */
object MonitorReporter {
    /**
     * Whether the file's MD5 is the expected one (case ignored); both values go into result.
     * An empty expected MD5 accepts any file.
     */
    @JvmStatic
    fun verifyMd5(expected: String?, file: File, result: MutableMap<String, Any>): Boolean {
        if (expected.isNullOrEmpty()) {
            return true
        }
        // The file is read in 8192-byte chunks, and each byte becomes two lowercase hex digits (-1
        // gives "ff"), 32 characters in all.
        val actual = try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    digest.update(buf, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // A read or digest failure records only "error" and rejects the file; expected and
            // actual are then not set.
            result["error"] = e.toString()
            return false
        }
        result["expected"] = expected
        result["actual"] = actual
        result["file_size"] = file.length()
        return actual.equals(expected, ignoreCase = true)
    }
}
