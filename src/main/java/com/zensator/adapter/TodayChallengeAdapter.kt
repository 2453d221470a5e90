/*
 * TodayChallengeBean list adapter on item_today_challenge; convert is empty, so each row shows the
 * inflated layout without any bean data.
 */
package com.zensator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.R
import com.zensator.baselib.bean.TodayChallengeBean

class TodayChallengeAdapter : BaseQuickAdapter<TodayChallengeBean, BaseViewHolder>(R.layout.item_today_challenge) {

    override fun convert(holder: BaseViewHolder, item: TodayChallengeBean) {
    }
}
