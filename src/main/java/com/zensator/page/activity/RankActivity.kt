/*
 * Shows a ranking screen with a tinted QMUI top bar, a TabLayout whose two titles are added in
 * code, and a vertical list filled by RankAdapter. Tapping any row opens RankRewardsDialog.
 */
package com.zensator.page.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zensator.adapter.RankAdapter
import com.zensator.lvideo.R
import com.zensator.page.dialog.RankRewardsDialog
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.util.toColorRes
import com.zensator.util.toDrawableRes
import com.meitu.myxj.common.widget.round.RoundRecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class RankActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_rank

    override fun isImmersive(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setBackgroundColor(R.color.rank_topbar.toColorRes())
        topbar.j(0, 0, 0, 0)

        val tab_title = findViewById<TabLayout>(R.id.tab_title)
        // The selected-tab indicator is drawn from a drawable resource instead of the default
        // line.
        tab_title.setSelectedTabIndicator(R.drawable.rank_title_tab.toDrawableRes())
        // Tabs keep the order they are added in, so the first title is index 0 and the second is
        // index 1.
        tab_title.addTab(tab_title.newTab().apply {
            text = "日榜"
        })
        tab_title.addTab(tab_title.newTab().apply {
            text = "总榜"
        })

        val rv_content = findViewById<RoundRecyclerView>(R.id.rv_content)
        rv_content.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rv_content.adapter = RankAdapter().apply {
            // The adapter, view and position arguments are ignored, so every row opens the same
            // dialog, tagged with the dialog class's simple name.
            setOnItemClickListener { adapter, view, position ->
                RankRewardsDialog().show(supportFragmentManager, RankRewardsDialog::class.java.simpleName)
            }
        }
    }
}
