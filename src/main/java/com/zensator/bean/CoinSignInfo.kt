/*
 * Holds a coin amount with its display kind, and reports that kind as the adapter's item type.
 */
package com.zensator.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 积分类型
 */
class CoinSignInfo(val coinNum: String, val type: Int) : MultiItemEntity {
    /**
     * Returns type unchanged, and nothing limits it to the three constants below.
     */
    override val itemType: Int get() {
        return type
    }

    companion object {
        /**
         * 普通积分值
         */
        const val ITEM_TYPE_COMMON = 0

        /**
         * 漂亮积分值
         */
        const val ITEM_TYPE_NICE = 1

        /**
         * 大红积分值
         */
        const val ITEM_TYPE_RED = 2
    }
}
