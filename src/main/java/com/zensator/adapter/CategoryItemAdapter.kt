/*
 * SquareCard list adapter with a caller-supplied layout; convert binds nothing, so rows show the
 * layout unchanged.
 */
package com.zensator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.bean.SquareCard

class CategoryItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<SquareCard, BaseViewHolder>(layoutResId) {
    override fun convert(baseViewHolder: BaseViewHolder, squareCard: SquareCard) {

    }
}
