/*
 * Carries the fields of a share-message request; every field except withShareTicket may be null,
 * and extra holds a JSON object.
 */
package com.bytedance.bdp

import org.json.JSONObject

data class ShareAppMessageEntity(
    val channel: String?,
    val title: String?,
    val desc: String?,
    val imageUrl: String?,
    val templateId: String?,
    val query: String?,
    val path: String?,
    val entryPath: String?,
    val linkTitle: String?,
    val withShareTicket: Boolean,
    val extra: JSONObject?
)
