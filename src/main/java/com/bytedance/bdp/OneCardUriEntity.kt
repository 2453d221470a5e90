package com.bytedance.bdp

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity

/**
 * Identifies a card by group and card id; schema and query are mutable and are left out of
 * equality and hashing.
 */
class OneCardUriEntity {
    val groupId: String
    val cardId: String
    var schema: MicroSchemaEntity? = null
    var query: String? = null
    val extras: CardExtras?

    constructor(groupId: String, cardId: String, extras: CardExtras?) {
        this.groupId = groupId
        this.cardId = cardId
        this.extras = extras
    }

    override fun toString(): String {
        return "OneCardUriEntity(groupId=" + this.groupId + ", cardId=" + this.cardId + ", extras=" + this.extras + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is OneCardUriEntity) {
            return false
        }
        // Two entities with equal ids and extras are equal even when schema or query differ.
        return this.groupId == o.groupId && this.cardId == o.cardId && this.extras == o.extras
    }

    override fun hashCode(): Int {
        // A null extras contributes 0 to the hash.
        return (this.groupId.hashCode() * 31 + this.cardId.hashCode()) * 31 + (this.extras?.hashCode()
            ?: 0)
    }
}
