/*
 * A tap calls logOff on the view model, which reports back through result. A value of 1 toasts
 * that the account is gone and closes the page; anything else toasts failure.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.qmuiteam.qmui.c.b
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.util.show
import com.zensator.util.toColorRes
import com.zensator.viewmodel.LogOffViewModel

/**
 * Deletes the account on the server.
 */
class LogOffActivity : BaseActivity<LogOffViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_logoff

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("注销账号")
        mTopBar.m(Color.WHITE)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }

        findViewById<View>(R.id.btn_logoff).b { mViewModel.logOff() }
        mViewModel.result.observe(this, Observer {
            // Only exactly 1 counts as success. Null or any other value leaves the page open for
            // another try.
            if (it == 1) {
                "账号已注销".show()
                finish()
            } else {
                "注销失败".show()
            }
        })
    }
}
