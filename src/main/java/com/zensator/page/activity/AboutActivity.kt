/*
 * Shows the app's version as V followed by the installed version name, under a top bar with a
 * white title and a back button that closes the page.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.alralin.common.utility.AppVersionInfo
import com.qmuiteam.qmui.c.b
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.util.toColorRes

/**
 * The app's name and version.
 */
class AboutActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("关于我们")
        mTopBar.m(Color.WHITE)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }

        // Read from the installed package each time the page is created, so it matches the running
        // build.
        findViewById<TextView>(R.id.tv_app_version).text = "V" + AppVersionInfo.getVersionName(this)
    }
}
