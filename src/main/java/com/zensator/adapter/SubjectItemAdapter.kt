/*
 * SquareCard list adapter on a caller-supplied layout; convert is empty, so rows appear exactly as
 * inflated.
 */
package com.zensator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.bean.SquareCard

class SubjectItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<SquareCard, BaseViewHolder>(layoutResId) {
    override fun convert(baseViewHolder: BaseViewHolder, squareCard: SquareCard) {

    }
}
