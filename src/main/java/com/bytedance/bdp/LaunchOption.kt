/*
 * Holds a mini app's launch parameters as a record in which only shareTicket and refererInfo can
 * be reassigned.
 */
package com.bytedance.bdp

import org.json.JSONObject

data class LaunchOption(
    @JvmField val path: String,
    @JvmField val query: String?,
    @JvmField val scene: String?,
    @JvmField val subScene: String?,
    @JvmField var shareTicket: String?,
    @JvmField val groupId: String?,
    @JvmField var refererInfo: JSONObject?,
    @JvmField val isSticky: Boolean
)
