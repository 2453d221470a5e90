/*
 * Holds OS and device identity strings; only extra may be null.
 */
package com.bytedance.bdp

class DeviceInfo(
    val osName: String,
    val osVersion: String,
    val manufacturer: String,
    val brand: String,
    val model: String,
    val extra: String?
)
