/*
 * A mutable holder that the schema parser fills in. empty() gives a fresh result with type 0 and
 * no card info, the same as the no-argument constructor.
 */
package com.bytedance.bdp

/**
 * What a card schema was found to be: 0 nothing known, 1 a template given directly, 2 a card
 * named by group and card id (with its info).
 */
class SchemaParseResult {
    private var type: Int = 0
    private var cardInfo: OneCardUriEntity? = null

    fun getType(): Int = type

    fun setType(type: Int) {
        this.type = type
    }

    fun getCardInfo(): OneCardUriEntity? = cardInfo

    fun setCardInfo(cardInfo: OneCardUriEntity?) {
        this.cardInfo = cardInfo
    }

    companion object {
        @JvmStatic
        fun empty(): SchemaParseResult = SchemaParseResult()
    }
}
