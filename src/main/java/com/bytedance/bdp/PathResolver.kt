/*
 * Builds the canonical path rootPath/reqTypes/groupId/fileName, or returns null when rootPath or
 * fileName is null.
 */
package com.bytedance.bdp

import java.io.File

open class PathResolver {
    open fun resolveCanonicalPath(
        rootPath: String?,
        reqTypes: String,
        groupId: String,
        fileName: String?
    ): String? {
        return if (rootPath == null || fileName == null) null
        else File(rootPath).resolve(reqTypes).resolve(groupId).resolve(fileName).canonicalPath
    }
}
