/*
 * WeChat delivers its answers by starting this activity, either fresh or through onNewIntent. Each
 * intent goes to the WeChat API, which calls back onReq or onResp, and an intent the API does not
 * handle closes the page.
 */
package com.zensator.lvideo.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.viewmodel.WXViewModel
import com.zensator.wechat.WxLoginHelper

/**
 * Where WeChat answers the app. The code of a granted sign-in is exchanged for the user through
 * WXViewModel; any other answer just closes the page.
 */
class WXEntryActivity : BaseActivity<WXViewModel>(), IWXAPIEventHandler {
    override fun getLayoutId(): Int = R.layout.activity_wx_entry

    override fun useTopBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        if (!WxLoginHelper.api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent on the latest answer rather than on the one that first started the page.
        setIntent(intent)
        if (!WxLoginHelper.api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The page stays open while the code is exchanged and closes through the callback
            // passed in. A cancelled or denied sign-in fails the errCode check and closes at once.
            mViewModel.loginWithWeChat(resp.code) { finish() }
        } else {
            finish()
        }
    }
}
