/*
 * A tap sends the trimmed input to commitInviteCode through launchRequest, with the loading dialog
 * shown, and posts the response to inviteCodeLiveData. The observer closes the page on code 0 and
 * otherwise toasts the server's message.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.Observer
import com.qmuiteam.qmui.c.b
import com.zensator.baselib.http.basic.BaseResponse
import com.zensator.datasource.UserDataSource
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.util.show
import com.zensator.util.toColorRes
import com.zensator.viewmodel.BindInviteCodeViewModel

/**
 * Binds the code of the user who invited this one.
 */
class BindInviteCodeActivity : BaseActivity<BindInviteCodeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_bind_invite_code

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("绑定邀请码")
        mTopBar.m(Color.WHITE)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }

        findViewById<android.view.View>(R.id.btn_commit).b {
            // An empty field is still sent; only surrounding spaces are removed.
            val code = findViewById<EditText>(R.id.et_invite_code).text.toString().trim()
            // Failed calls never reach the observer. Instead, launchRequest's default error shows
            // a code:message toast.
            mViewModel.launchRequest({ UserDataSource().mService.commitInviteCode(code) },
                { mViewModel.inviteCodeLiveData.value = it }, autoEvent = true)
        }
        mViewModel.inviteCodeLiveData.observe(this, Observer {
            val response = it as BaseResponse<*>
            if (response.code == 0) {
                "绑定成功".show()
                finish()
            } else {
                (response.msg ?: "绑定失败").show()
            }
        })
    }
}
