/*
 * Sets up the daily challenge screen with the same top bar steps as the settings screen, and a
 * three-column grid for the content list.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.util.toColorRes
import com.zensator.viewmodel.TodayChallengeViewModel
import com.qmuiteam.qmui.c.b

class TodayChallengeAcitivty : BaseActivity<TodayChallengeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_today_challenge

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("每日挑战")

        mTopBar.m(Color.WHITE)

        mTopBar.setBackgroundColor(com.bytedance.sdk.openadsdk.R.color.colorAccent.toColorRes())

        mTopBar.addLeftBackImageButton().b {
            finish()
        }

        // With span count 3, items fill each row from left to right: positions 0 to 2 form the
        // first row and position 3 starts the second.
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = GridLayoutManager(this,3)
    }
}
