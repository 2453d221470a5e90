/*
 * Indexes a package's entries by name for lookup and keeps their order for the file list.
 */
package com.bytedance.bdp

/**
 * The index of a package: its files in the order their bytes follow the index.
 */
class Header(val entries: List<FileInfo2>) {
    /**
     * When two entries share a name, the last one wins here, while files still lists both.
     */
    private val byName: Map<String, FileInfo2> = entries.associateBy { it.getName() }

    /** The paths of the package's files. */
    val files: List<String> = entries.map { it.getName() }

    fun getFile(path: String): FileInfo2? = byName[path]
}
