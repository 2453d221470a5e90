/*
 * Pairs a required type string with an optional extra string.
 */
package com.bytedance.bdp

data class UserRelation(
    @JvmField val type: String,
    @JvmField val extra: String?
)
