/*
 * Signs in through WeChat from the avatar on the 我 tab, without the WeChat app installed, by
 * building WXEntryActivity directly with the intent WeChat would send back. weChatAnswers packs a
 * SendAuth.Resp into a Bundle and adds the sender extras, and the entry page handles the answer
 * and finishes. StandInServer's user record then shows whether the code led to a bound WeChat
 * account, and the page and the stored user are checked against it.
 */
package com.zensator.profile

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.lvideo.wxapi.WXEntryActivity
import com.zensator.page.activity.MainActivity
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** WeChat sign-in from the avatar on the 我 tab. */
@RunWith(RobolectricTestRunner::class)
class WeChatSignInTest {
    @get:Rule
    val server = StandInServer()

    /** The intent the WeChat app starts the entry page with to hand back its answer. */
    private fun weChatAnswers(resp: SendAuth.Resp): Intent {
        // toBundle writes the response's fields into the bundle, which becomes the intent's
        // extras.
        val bundle = Bundle().also { resp.toBundle(it) }
        // The extras name the WeChat package and the current SDK version, and the checksum call is
        // given that same version and package.
        return Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, Build.SDK_INT, "com.tencent.mm"))
    }

    @Test
    fun avatarTapWithoutWeChatSaysSoAndWeChatsGrantSignsTheUserIn() {
        // Keeps the controller rather than the activity, so the test can later pause, stop,
        // restart and resume it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        main.get().findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(3).performClick()
        idleMain()
        main.get().findViewById<android.view.View>(R.id.iv_avatar).performClick()
        // Robolectric has no WeChat app installed, so the avatar tap ends at this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())

        // WeChat grants the request and hands back a code; the app is in the background meanwhile.
        main.pause().stop()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers(SendAuth.Resp().also {
            it.errCode = BaseResp.ErrCode.ERR_OK
            it.code = "071Xk2"
        })).setup().get()
        idleMain()
        // The entry page finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing)
        // Restarting and resuming brings the main activity back to the front, where it must show
        // the signed-in user.
        main.restart().resume()
        idleMain()

        val user = server.server.user
        // The server gives the user an open id starting with o and a nickname starting with 微信用户;
        // the page and the stored user must match both exactly.
        assertTrue(user.wechatOpenId.startsWith("o"))
        assertTrue(user.nickname.startsWith("微信用户"))
        assertEquals(user.nickname, main.get().findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(user.wechatOpenId, UserInfoStore.getUserInfo()!!.wechatOpenId)
    }

    @Test
    fun aDeniedRequestSignsNobodyIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        // A denied response carries no code.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers(SendAuth.Resp().also {
            it.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED
        })).setup().get()
        idleMain()
        assertTrue(entry.isFinishing)
        // No request to /sns/ or bind/wechat was made, so a denial ends in the entry page with
        // nothing sent to the server.
        assertTrue(server.server.requests.none { it.contains("/sns/") || it.contains("bind/wechat") })
        assertNull(server.server.user.wechatOpenId)
        main.get().findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(3).performClick()
        idleMain()
        assertEquals("用户K8F2Q1", main.get().findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}
