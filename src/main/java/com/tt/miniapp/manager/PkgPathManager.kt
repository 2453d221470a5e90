/*
 * For example, [" a ", "", "a", "b"] becomes ["a", "b"]: paths are trimmed before duplicates are
 * dropped, and the first copy keeps its place.
 */
package com.tt.miniapp.manager

/**
 * The places a package is fetched from, as the loader tries them: the declared ones in order,
 * each once, without blanks.
 */
object PkgPathManager {

    @JvmStatic
    fun getRealPaths(paths: List<String>): MutableList<String> =
        paths.map { it.trim() }.filter { it.isNotEmpty() }.distinct().toMutableList()
}
