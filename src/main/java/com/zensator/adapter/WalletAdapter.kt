/*
 * Wallet record list seeded in init with one item, so one item_record_wallet_layout row appears at
 * start; convert binds no data.
 */
package com.zensator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.R

class WalletAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_record_wallet_layout) {

    init {

        val datas = mutableListOf<Any>("")

        setNewData(datas)

    }

    override fun convert(helper: BaseViewHolder, item: Any) {

    }
}
