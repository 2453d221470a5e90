/*
 * Immutable value class with no validation. toString names only the id, version and path, leaving
 * desc, the fetch flag, the prefixes and extra out of logs.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * One card of a group's config.json: its template path under the group directory and the
 * resources it may fetch.
 */
class CardConfig(
    val cardVersion: String,
    val cardId: String,
    val cardPath: String,
    val desc: String?,
    val fetchRes: Boolean,
    val resHttpPrefix: List<String>,
    val extra: JSONObject?
) {
    override fun toString(): String = "CardConfig(cardId='$cardId', cardVersion='$cardVersion', cardPath='$cardPath')"
}
