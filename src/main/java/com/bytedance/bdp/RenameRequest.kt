/*
 * Holds the old and new path of a rename, exposed as public Java fields.
 */
package com.bytedance.bdp

data class RenameRequest(@JvmField val oldPath: String, @JvmField val newPath: String)
