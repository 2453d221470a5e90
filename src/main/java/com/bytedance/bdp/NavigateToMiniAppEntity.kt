/*
 * Carries the target of a navigation to another mini app; only appId and startPage can be read
 * from outside.
 */
package com.bytedance.bdp

import org.json.JSONObject

data class NavigateToMiniAppEntity(
    val appId: String,
    val startPage: String?,
    private val query: String?,
    private val extraData: JSONObject?,
    private val versionType: String?,
    private val callFrom: String?,
    private val location: String?
)
