/*
 * Fixed leaderboard list of ranks 3 to 6, each shown with a bundled avatar and name.
 */
package com.zensator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.R

class RankAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rank_layout) {

    init {

        // Each item is an Int rank, which convert reads back through Number.
        val datas = mutableListOf<Any>(3, 4, 5, 6)

        setNewData(datas)

    }

    override fun convert(holder: BaseViewHolder, o: Any) {

        // Any item that is not a Number throws a ClassCastException here.
        val item = (o as Number).toInt()

        bindRankItem(holder, item)

    }

    private fun bindRankItem(helper: BaseViewHolder, item: Int) {

        helper.setText(R.id.tv_rank, item.toString())

        // Each of 3 to 6 sets its own avatar drawable and name; any other value keeps only the
        // rank text set above, leaving avatar and name as the recycled view last held them.
        when (item) {

            3 -> {

                helper.setImageResource(R.id.tv_user_icon, R.drawable.th_touxiang1)

                helper.setText(R.id.tv_rank, item.toString())

                helper.setText(R.id.tv_user_name, "逍遥哥")

            }

            4 -> {

                helper.setImageResource(R.id.tv_user_icon, R.drawable.th_touxiang2)

                helper.setText(R.id.tv_rank, item.toString())

                helper.setText(R.id.tv_user_name, "万豪")

            }

            5 -> {

                helper.setImageResource(R.id.tv_user_icon, R.drawable.th_touxiang3)

                helper.setText(R.id.tv_rank, item.toString())

                helper.setText(R.id.tv_user_name, "清水小行星")

            }

            6 -> {

                helper.setImageResource(R.id.tv_user_icon, R.drawable.th_touxiang4)

                helper.setText(R.id.tv_rank, item.toString())

                helper.setText(R.id.tv_user_name, "大马猴")

            }

        }

    }

}
