/*
 * Hands the raw description and contact texts to submitFeedback and watches result. A value of 1
 * toasts success and closes the page; any other value toasts failure and leaves the page open.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.qmuiteam.qmui.c.b
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.util.show
import com.zensator.util.toColorRes
import com.zensator.viewmodel.FeedBackViewModel

/**
 * Sends a problem description and a way to reach the user.
 */
class FeedBackActivity : BaseActivity<FeedBackViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("意见反馈")
        mTopBar.m(Color.WHITE)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }

        findViewById<View>(R.id.btn_submit).b {
            // Both texts go as typed: nothing is trimmed or checked here, so empty fields are sent
            // too.
            mViewModel.submitFeedback(
                findViewById<EditText>(R.id.et_desc).text.toString(),
                findViewById<EditText>(R.id.et_contact).text.toString()
            )
        }
        // Observed with this activity as owner, so updates stop once the page is destroyed.
        mViewModel.result.observe(this, Observer {
            if (it == 1) {
                "提交成功".show()
                finish()
            } else {
                "提交失败".show()
            }
        })
    }
}
