package com.bytedance.bdp

/**
 * The host app as the app-info providers report it: its aid (app id), name, channel, versions
 * and this device's id.
 */
class AidProvider(
        val aid: String?,
        val appName: String?,
        val channel: String?,
        val version: String?,
        val updateVersion: String?,
        val deviceId: String?
)
