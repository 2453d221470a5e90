/*
 * Renders the view type 3 row like the category card: a title and right text over a nested grid of
 * square cards. The grid layout and spacing are set once per holder. Each bind gives the grid a
 * new SubjectItemAdapter filled from the model.
 */
package com.zensator.adapter.provider

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.adapter.SubjectItemAdapter
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.bean.SquareCard
import com.zensator.bean.SubjectCardBean
import com.zensator.decoration.RecyclerItemDecoration
import com.zensator.lvideo.R
import com.zensator.util.dp2px

class SubjectCardProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_subject_card

    override val itemViewType: Int
        get() = 3

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
        if (model == null) {
            return
        }
        // Throws ClassCastException for any type 3 row whose model is not a SubjectCardBean.
        model as SubjectCardBean
        baseViewHolder.itemView.findViewById<TextView>(R.id.tv_title).text = model.data.header.title
        baseViewHolder.itemView.findViewById<TextView>(R.id.tv_action_title).text = model.data.header.rightText

        val dataList = ArrayList<SquareCard>()
        for (itemListIndex  in  0 until model.data.itemList.size) {
            // Each itemList entry must be a SubjectCardBean ItemListBean, and its data fills one
            // cell.
            dataList.add((model.data.itemList[itemListIndex] as SubjectCardBean.DataBeanX.ItemListBean).data)
        }
        val adapter = SubjectItemAdapter(R.layout.item_discover_subject)
        val recyclerView = baseViewHolder.itemView.findViewById<RecyclerView>(R.id.rv_category_view)
        recyclerView.adapter = adapter
        adapter.setNewData(dataList)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_category_view).apply {
            setHasFixedSize(true)
            // No orientation is set, so the grid is vertical with 2 columns. Five items fill 3
            // rows, and the last row has one cell.
            val manager = GridLayoutManager(this@SubjectCardProvider.context, 2)
            layoutManager = manager
            // Added once per holder so offsets do not pile up on rebinds. Unlike the category
            // grid, this passes dp2px(5) for the last argument too.
            addItemDecoration(RecyclerItemDecoration(0, 0 , dp2px(5), dp2px(5)))
        }

    }
}
