/*
 * Function object that ignores its view and calls WxLoginHelper.sendLoginRequest().
 */
package com.zensator.page.fragment

import android.view.View
import com.zensator.wechat.WxLoginHelper

object AvatarClickListener : (View) -> Unit {
    override fun invoke(itemView: View) {
        WxLoginHelper.sendLoginRequest()
    }
}
