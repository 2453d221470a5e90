/*
 * Bundles nullable device identifiers and version name with a non-null millisecond timestamp.
 */
package com.zensator.baselib.bean

class RequestHeaderInfo(
    val oaid: String?,
    val versionName: String?,
    val deviceId: String?,
    val androidId: String?,
    val currentTimeMillis: Long
)
