/*
 * Keeps two fixed monitor settings endpoints in a read-only list, which Java code reads as a
 * static field.
 */
package com.bytedance.bdp

/**
 * Where the card SDK's monitor fetches its settings, the same service the runtime's own monitor
 * uses.
 */
object ConfigUrlHolder {
    @JvmField
    val urls: List<String> = listOf(
        "https://monitor.example/monitor/appmonitor/v2/settings",
        "https://monitor-settings.example/monitor/appmonitor/v2/settings"
    )
}
