/*
 * Reads the invite code from the stored user once, when the page is built, and shows it. Each tap
 * on the copy text puts that same string on the clipboard.
 */
package com.zensator.page.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.qmuiteam.qmui.c.b
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.todo.util.show
import com.zensator.util.toColorRes

/**
 * Shows the user's invite code and copies it for sharing.
 */
class InviteActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_invite

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("邀请好友")
        mTopBar.m(Color.WHITE)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }

        // With no stored user or no code, the view is blank and the copy puts an empty text on the
        // clipboard.
        val code = UserInfoStore.getUserInfo()?.inviteCode ?: ""
        findViewById<TextView>(R.id.tv_invite_code).text = code
        findViewById<TextView>(R.id.tv_copy_code).b {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // invite_code is only the clip's label; the code itself is the clip's text.
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", code))
            "邀请码已复制".show()
        }
    }
}
