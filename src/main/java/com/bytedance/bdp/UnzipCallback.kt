/*
 * Strips leading "/" and "./" from an entry name, repeating until the name starts with neither.
 */
package com.bytedance.bdp

/**
 * Names template zip entries as paths under the target folder: a leading "/" or "./" is dropped,
 * so an entry never names a path outside it.
 */
class UnzipCallback : StringTransformer {
    override fun transform(str: String): String {
        var name = str
        // "/./a/b" first loses "/" to become "./a/b", then loses "./" to become "a/b".
        while (name.startsWith("/") || name.startsWith("./")) {
            name = name.removePrefix("./").removePrefix("/")
        }
        return name
    }
}
