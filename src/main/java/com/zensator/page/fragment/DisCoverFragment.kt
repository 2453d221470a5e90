/*
 * Lists discovery content in a RecyclerView with a footer and pull-to-refresh. initView builds the
 * adapter, adds the footer before attaching it, and starts the first load. The view model's
 * LiveData list then replaces the adapter data on each emission, both for the first load and for
 * every refresh.
 */
package com.zensator.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ds.common.base.BaseFragment
import com.zensator.adapter.ProviderDisCoverAdapter
import com.zensator.lvideo.R
import com.zensator.viewmodel.DisCoverViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class DisCoverFragment : BaseFragment<DisCoverViewModel>() {

    private var adapter: ProviderDisCoverAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    private fun createFooterView(): View {
        // The RecyclerView is passed as parent with attachToRoot false, so the footer's layout
        // params resolve against the list without adding it. This needs the fragment view to exist
        // already.
        val footerView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_discover_footer,  requireView().findViewById(R.id.rv_discover_view),false)
        return footerView
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_discover_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter =  ProviderDisCoverAdapter()
        adapter!!.addFooterView(createFooterView())
        recyclerView.adapter = adapter
        //设置 Header 为经典风格
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        refreshLayout.setOnRefreshListener {
            // The callback only ends the refresh animation. The new list itself reaches the
            // adapter through the observer below.
            viewModel.loadData { refreshLayout.finishRefresh() }
        }
        viewModel.loadData()
        viewModel.getDataList().observe(this) {
            adapter?.replaceData(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
