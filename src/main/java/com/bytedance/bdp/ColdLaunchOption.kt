/*
 * Holds the launch details of one cold start as mutable properties. entranceForm starts as "0",
 * enabled starts false, and the other properties start empty or null. referrerInfo and groupId are
 * read-only views over extraData and shareGroupId, so they always show the current values of those
 * properties.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * What a mini app was cold-launched with: where from, the launch scheme's query and extras, and
 * the entry page, scene and share group that getLaunchOptionsSync reports.
 */
class ColdLaunchOption(
        var launchFrom: String = "",
        var launchSchema: String = "",
        var entranceForm: String = "0",
        var subScene: String = "",
        var extraData: JSONObject? = null,
        var shareGroupId: String = "",
        var launchSchemaInfo: JSONObject? = null,
        var enabled: Boolean = false
) {
    var path: String = ""
    var query: String = ""
    var scene: String? = null
    var shareTicket: String? = null
    var diversionInfo: String? = null
    var launchInfo: String? = null

    /** Set once the entry page, scene and launch source have been filled in. */
    var isValid: Boolean = false

    /** The extra data the launching party handed over. */
    val referrerInfo: JSONObject?
        get() = extraData

    val groupId: String
        get() = shareGroupId
}
