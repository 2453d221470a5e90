/*
 * Data of a directory removal: the path and the recursive flag, exposed to Java as fields.
 */
package com.bytedance.bdp

data class RmDirRequest(@JvmField val dirPath: String, @JvmField val recursive: Boolean)
