/*
 * Holds the five app and device fields that x.getAppInfo returns and converts them into the map
 * sent back over the bridge.
 */
package com.bytedance.ies.xbridge.appinfo.result

import com.bytedance.ies.xbridge.model.ResultModelBase

class AppInfoResult : ResultModelBase() {
    var appName: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var devicePlatform: String? = null
    var deviceModel: String? = null

    companion object Mapper {
        @JvmStatic
        fun toMap(data: AppInfoResult): Map<String, Any>? {
            // The conversion is all or nothing: a single null field yields null rather than a
            // partial map, and otherwise each field becomes an entry keyed by its property name.
            if (data.appName == null || data.appVersion == null || data.osVersion == null
                || data.devicePlatform == null || data.deviceModel == null
            ) {
                return null
            }
            return mutableMapOf<String, Any>().also {
                data.appName?.let { p -> it["appName"] = p }
                data.appVersion?.let { p -> it["appVersion"] = p }
                data.osVersion?.let { p -> it["osVersion"] = p }
                data.devicePlatform?.let { p -> it["devicePlatform"] = p }
                data.deviceModel?.let { p -> it["deviceModel"] = p }
            }
        }
    }
}
