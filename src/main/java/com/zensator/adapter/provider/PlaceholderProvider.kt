/*
 * Reserves view type 4 for a row that shows only the placeholder layout. convert binds nothing, so
 * every such row looks the same whatever its model holds.
 */
package com.zensator.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.lvideo.R

class PlaceholderProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_placeholder
    override val itemViewType: Int
        get() = 4

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
    }
}
