/*
 * A JavaOnlyMap backed by a given Kotlin map, so a module under test can read script values
 * through get or toHashMap.
 */
package com.zensator.testing

import com.lynx.react.bridge.JavaOnlyMap

/** A map of values from a card's script, as the renderer passes it to a module. */
class ScriptMap(private val values: Map<String, Any?>) : JavaOnlyMap() {
    override fun get(key: String): Any? = values[key]

    /**
     * Null values are dropped because the result cannot hold them.
     */
    override fun toHashMap(): HashMap<String, Any> = HashMap(values.filterValues { it != null }.mapValues { it.value!! })
}
