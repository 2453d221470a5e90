/*
 * Holds the source and destination paths of one file copy, exposed to Java as fields.
 */
package com.bytedance.bdp

data class CopyFileRequest(@JvmField val srcPath: String, @JvmField val destPath: String)
