/*
 * Holds the directory path and recursive flag for a make-directory request, printed under the
 * MkDirEntity.Request label.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

data class MkDirRequest(
        @JvmField val dirPath: String,
        @JvmField val recursive: Boolean
) {
    override fun toString(): String {
        return "MkDirEntity.Request(dirPath='$dirPath', recursive=$recursive)"
    }
}
