/*
 * Renders the view type 2 row: a header title and right-side text above a nested grid of square
 * category cards. onViewHolderCreated configures the nested RecyclerView once per holder, and each
 * convert builds a new CategoryItemAdapter from the model's items.
 */
package com.zensator.adapter.provider

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.adapter.CategoryItemAdapter
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.bean.CategoryCardBean
import com.zensator.bean.SquareCard
import com.zensator.decoration.RecyclerItemDecoration
import com.zensator.lvideo.R
import com.zensator.util.dp2px

class CategoryCardProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_category_card
    override val itemViewType: Int
        get() = 2

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
        if (model == null) {
            return
        }
        // This cast throws ClassCastException if a type 2 row carries any model other than
        // CategoryCardBean.
        model as CategoryCardBean
        baseViewHolder.itemView.findViewById<TextView>(R.id.tv_title).text = model.data.header.title
        baseViewHolder.itemView.findViewById<TextView>(R.id.tv_action_title).text = model.data.header.rightText
        val dataList = ArrayList<SquareCard>()
        // Each itemList entry must be an ItemListBean, and its data becomes one grid cell, so 6
        // entries give 6 cells.
        for (itemIndex in 0 until model.data.itemList.size) {
            dataList.add((model.data.itemList[itemIndex] as CategoryCardBean.DataBeanX.ItemListBean).data)
        }
        val adapter = CategoryItemAdapter(R.layout.item_discover_category)
        val recyclerView = baseViewHolder.itemView.findViewById<RecyclerView>(R.id.rv_category_view)
        recyclerView.adapter = adapter
        adapter.setNewData(dataList)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        val recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_category_view)
        // Span count 2 with horizontal orientation gives 2 rows that scroll sideways. The 6 cells
        // from above fill 3 columns.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // The decoration is added here because this runs once per holder. Adding it in convert
        // would stack another offset on every rebind.
        recyclerView.addItemDecoration(RecyclerItemDecoration(0, 0, dp2px(5), 0))
    }
}
