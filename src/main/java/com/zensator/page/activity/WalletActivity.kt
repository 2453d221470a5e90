/*
 * Sets up the wallet screen. The inherited top bar gets a title, Color.WHITE, the ad SDK's accent
 * background and a back button that finishes the activity. The content is a vertical list backed
 * by WalletAdapter.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensator.adapter.WalletAdapter
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.util.toColorRes
import com.qmuiteam.qmui.c.b

class WalletActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_wallet

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("我的金币")

        mTopBar.m(Color.WHITE)

        mTopBar.setBackgroundColor(com.bytedance.sdk.openadsdk.R.color.colorAccent.toColorRes())

        mTopBar.addLeftBackImageButton().b {
            finish()
        }

        val rv_content = findViewById<RecyclerView>(R.id.rv_content)
        // The false argument keeps normal order, so the adapter's first item is drawn at the top.
        rv_content.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_content.adapter = WalletAdapter()
    }
}
