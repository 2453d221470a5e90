/*
 * Value class whose equals and hashCode cover the items in their order and the flag.
 * shouldUseCache simply mirrors isNavigable.
 */
package com.bytedance.bdp

/**
 * Extra objects that travel with a card request (such as its LaunchOptions). A card opened in
 * the current page stays navigable and may be served from the template cache; one opened
 * elsewhere is loaded afresh.
 */
class CardExtras(vararg items: Any) {
    val items: List<Any> = items.toList()

    /**
     * Mutable, yet part of equals and hashCode, so changing it while the object is in a hash set
     * or is a map key makes it unfindable there.
     */
    var isNavigable: Boolean = true

    fun shouldUseCache(): Boolean = isNavigable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardExtras) return false
        return items == other.items && isNavigable == other.isNavigable
    }

    override fun hashCode(): Int = items.hashCode() * 31 + isNavigable.hashCode()

    override fun toString(): String = "CardExtras(items=$items, isNavigable=$isNavigable)"
}
