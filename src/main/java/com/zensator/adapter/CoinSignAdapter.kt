/*
 * Strip of 30 daily sign-in rewards. The constructor builds the fixed reward list and a shared
 * item width, and getItemViewType routes each item's type to one of three layouts. convert sets
 * margins and switches each cell between signed and unsigned looks, while updateSignState stores
 * progress and redraws.
 */
package com.zensator.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.R
import com.zensator.bean.CoinSignInfo
import com.zensator.todo.base.BaseApplication
import com.zensator.util.toDimensionRes
import com.qmuiteam.qmui.util.d_2

class CoinSignAdapter : BaseMultiItemQuickAdapter<CoinSignInfo, BaseViewHolder>() {

    /**
     * Count of days already signed; cells at positions below it show as signed.
     */
    private var signedDays = 0

    private var todaySigned: Boolean = false

    /**
     * Set once in init as (d_2.i(context) − 4×dp_16 − 6×dp_24) / 7, truncated; e.g. 1080, 48 and
     * 72 give 456 / 7 = 65.14, so 65.
     */
    private var itemWidth: Int = 0

    init {

        // Type 0 covers ordinary days, type 1 days 7, 14, 21 and 30, and type 2 days 3 and 6.
        addItemType(0, R.layout.item_coin_normal)

        addItemType(1, R.layout.item_coin_special)

        addItemType(2, R.layout.item_coin_bigmoney)

        // seven items share the screen width
        itemWidth =
            ((d_2.i(BaseApplication.context) - R.dimen.dp_16.toDimensionRes() * 4 - R.dimen.dp_24.toDimensionRes() * 6) / 7f).toInt()

        val datas = arrayListOf<CoinSignInfo>()

        repeat(30) {

            when (it + 1) {

                1, 2, 4, 5 -> {

                    datas.add(CoinSignInfo("50", 0))

                }

                3 -> {

                    datas.add(CoinSignInfo("0.5元", 2))

                }

                6 -> {

                    datas.add(CoinSignInfo("1元", 2))

                }

                8,9,10,11,12,13 -> {

                    datas.add(CoinSignInfo("60", 0))


                }

                15,16,17,18,19,20 -> {

                    datas.add(CoinSignInfo("80", 0))


                }

                22,23,24,25,26,27,28,29 -> {

                    datas.add(CoinSignInfo("100", 0))


                }



                7 -> {

                    datas.add(CoinSignInfo("388", 1))

                }

                14 -> {

                    datas.add(CoinSignInfo("1666", 1))

                }

                21 -> {

                    datas.add(CoinSignInfo("2888", 1))

                }

                30 -> {

                    datas.add(CoinSignInfo("5166", 1))

                }

                else -> {

                    datas.add(CoinSignInfo("50", 0))

                }

            }

        }

        setNewData(datas)

    }

    override fun convert(helper: BaseViewHolder, item: CoinSignInfo) {

        val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.width = itemWidth

        // The first cell gets a dp_16 left margin and the rest dp_24; only the last gets a dp_16
        // right margin.
        if (helper.layoutPosition == 0) {

            layoutParams.leftMargin = R.dimen.dp_16.toDimensionRes()

        } else {

            layoutParams.leftMargin = R.dimen.dp_24.toDimensionRes()

        }

        if (helper.layoutPosition == itemCount - 1) {

            layoutParams.rightMargin = R.dimen.dp_16.toDimensionRes()

        } else {

            layoutParams.rightMargin = 0

        }
        // Cells are recycled, so every branch sets both margins before reassigning.
        helper.itemView.layoutParams = layoutParams

        val layoutPosition = helper.layoutPosition

        helper.getView<TextView>(R.id.tv_coin).setText(item.coinNum)

        // Example: with signedDays = 3, positions 0–2 read 已签 with selected views, and position 3
        // (day 4, type 0) reads 4天.
        if (layoutPosition < signedDays) {

            helper.getView<TextView>(R.id.tv_bottom).setText("已签")

            helper.getView<View>(R.id.tv_bottom).isSelected = true

            helper.getView<View>(R.id.tv_coin).isSelected = true

            helper.getView<View>(R.id.iv_coin).isSelected = true

        } else {

            // Type 2 cells show their coinNum in the bottom label instead of a day count.
            if (item.type == 2) {

                helper.getView<TextView>(R.id.tv_bottom).setText(item.coinNum)

            } else {

                helper.getView<TextView>(R.id.tv_bottom).setText("${layoutPosition + 1}天")

            }

            // Cleared explicitly because a recycled view may still be selected.
            helper.getView<View>(R.id.tv_bottom).isSelected = false

            helper.getView<View>(R.id.tv_coin).isSelected = false

            helper.getView<View>(R.id.iv_coin).isSelected = false

        }

    }

    override fun getItemViewType(position: Int): Int {

        return data[position].type

    }

    /**
     * Null arguments fall back to 0 and false; the whole list redraws because any cell's signed
     * state may change.
     */
    fun updateSignState(signedDays: Int?, todaySigned: Boolean?) {

        this.signedDays = signedDays ?: 0

        this.todaySigned = todaySigned ?: false

        notifyDataSetChanged()

    }

}
