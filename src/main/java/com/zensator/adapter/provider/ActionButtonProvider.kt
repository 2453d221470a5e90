/*
 * Supplies the list row for view type 7, inflating the action-button layout and attaching one
 * shared, stateless click listener to its button on every bind.
 */
package com.zensator.adapter.provider

import android.view.View
import android.widget.Button
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.lvideo.R

class ActionButtonProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_action
    /**
     * Type 7 must differ from the other providers' types (1, 2, 3, 4, 6), since the multi-type
     * adapter picks a provider by this number.
     */
    override val itemViewType: Int
        get() = 7

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
        if (model == null) {
            return
        }
        baseViewHolder.itemView.findViewById<Button>(R.id.btn_action).setOnClickListener(NoOpClickListener)
    }

    // Clicks on the action button currently do nothing
    object NoOpClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
        }

    }
}
