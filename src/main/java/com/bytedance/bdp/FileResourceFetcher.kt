package com.bytedance.bdp

import android.net.Uri
import com.lynx.tasm.behavior.g_2
import java.io.File
import java.io.IOException

/**
 * Resolves a relative path against the directory of the current file uri.
 */
class FileResourceFetcher : g_2 {
    private var uri: Uri? = null

    @Throws(IOException::class)
    override fun a(url: String?): String? {
        // A null uri has a null scheme, so it also ends here.
        if (url == null || uri?.scheme != "file") {
            return null
        }

        return uri?.path?.let {
            File(it).parentFile?.let { dir ->
                val baseDir = dir.canonicalFile
                // An absolute url makes resolve return that url unchanged, so the containment
                // check is what rejects it.
                val file = dir.resolve(url).canonicalFile
                if (isInside(baseDir, file) && file.exists()) {
                    "file://" + file.path
                } else null
            }
        }
    }

    private fun isInside(baseDir: File, file: File): Boolean {
        val basePath = baseDir.path
        // The separator is appended so that base /a/b accepts /a/b/x but rejects /a/bc/x. The base
        // directory itself also fails this check.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.path.startsWith(prefix)
    }

    fun setUri(uri: Uri?) {
        this.uri = uri
    }
}
