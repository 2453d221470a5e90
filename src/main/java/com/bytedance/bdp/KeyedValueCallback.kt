/*
 * Adapts a group-config callback into a card-config callback by looking up one card by key. The
 * result is null when the group, its cards or the key are missing.
 */
package com.bytedance.bdp

internal class KeyedValueCallback(private val callback: ((CardConfig?) -> Unit)?, private val key: String) :
    ((GroupConfig?) -> Unit) {
    override fun invoke(result: GroupConfig?) {
        callback?.invoke(result?.getCards()?.get(key))
    }
}
