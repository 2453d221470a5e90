/*
 * getMd5 and saveMd5 share one path rule; e.g. basePath /a, type card and id 7 read and write
 * /a/card/7.md5.
 */
package com.bytedance.bdp

import java.io.File

/**
 * Remembers the MD5 of the template package unzipped for a group or card, in a file beside its
 * folders: basePath/type/id.md5.
 */
class TemplateMd5Store {
    private fun file(basePath: String, type: String, id: String): File =
        File(File(basePath, type), "$id.md5")

    fun getMd5(basePath: String, type: String, id: String): String? {
        val file = file(basePath, type, id)
        return try {
            // A missing file, a blank file and an unreadable file all read as null.
            if (file.isFile) file.readText().trim().takeIf { it.isNotEmpty() } else null
        } catch (e: Exception) {
            null
        }
    }

    fun saveMd5(basePath: String, type: String, id: String, md5: String?) {
        val file = file(basePath, type, id)
        try {
            // A null md5 deletes the record, so getMd5 then gives null.
            if (md5 == null) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.writeText(md5)
            }
        } catch (e: Exception) {
        }
    }
}
