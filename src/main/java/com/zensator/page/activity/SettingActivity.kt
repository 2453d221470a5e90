/*
 * Builds the settings screen. The inherited mTopBar is given a title string, Color.WHITE, a
 * background from the ad SDK's accent color and a back button that finishes the activity. Each of
 * the five rows gets a click lambda that starts one screen through BaseActivity.launch.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.util.toColorRes
import com.qmuiteam.qmui.c.b

class SettingActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.l("设置")

        mTopBar.m(Color.WHITE)

        // The color comes from the ad SDK's R class rather than the app's own, so changing the
        // app's colors leaves this bar unchanged.
        mTopBar.setBackgroundColor(com.bytedance.sdk.openadsdk.R.color.colorAccent.toColorRes())

        mTopBar.addLeftBackImageButton().b {
            finish()
        }

        // Each row maps to one target activity class, so adding an entry takes a layout id and one
        // more line of this form.
        findViewById<LinearLayout>(R.id.ll_withdraw).b {  BaseActivity.launch(this,WithDrawActivity::class.java) }

        findViewById<LinearLayout>(R.id.ll_bind_invite_code).b { BaseActivity.launch(this,BindInviteCodeActivity::class.java) }

        findViewById<LinearLayout>(R.id.ll_about).b { BaseActivity.launch(this,AboutActivity::class.java) }

        findViewById<LinearLayout>(R.id.ll_feedback).b { BaseActivity.launch(this,FeedBackActivity::class.java) }

        findViewById<LinearLayout>(R.id.ll_logoff).b { BaseActivity.launch(this,LogOffActivity::class.java) }
    }
}
