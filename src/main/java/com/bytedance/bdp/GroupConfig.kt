/*
 * Holds a card group's version and its cards keyed by card id; toString shows only the card ids,
 * not their configs.
 */
package com.bytedance.bdp

/**
 * A card group's config.json: its version and its cards by card id.
 */
class GroupConfig(val version: String, private val cards: Map<String, CardConfig>) {
    fun getCards(): Map<String, CardConfig> = cards

    override fun toString(): String = "GroupConfig(version='$version', cards=${cards.keys})"
}
