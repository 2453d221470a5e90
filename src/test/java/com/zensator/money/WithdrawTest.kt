/*
 * Walks MainActivity's tabs to the withdraw page and to the wallet list, and checks withdrawals
 * against StandInServer, with LocalNetworkOnly keeping every call on the machine. withdrawPage
 * reaches the page by clicks through the 我 tab, settings and the 提现 row, taking each newly started
 * activity with openStarted. withdraw picks an amount tile and presses the button. Native graphics
 * and a fixed 360x720dp screen let saveScreen render pages. The server's default user holds 12.34
 * yuan, stored as 1234 in wallet, and the tests check both the screen and the server's record of
 * requests.
 */
package com.zensator.money

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.page.activity.MainActivity
import com.zensator.page.activity.WalletActivity
import com.zensator.testing.LocalNetworkOnly
import com.zensator.testing.StandInServer
import com.zensator.testing.openStarted
import com.zensator.testing.saveScreen
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import com.zensator.testing.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Withdrawal to Alipay and the wallet list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class WithdrawTest {
    @get:Rule
    val server = StandInServer()

    @get:Rule
    val offline = LocalNetworkOnly()

    /**
     * Idles the main looper once after setup so that work posted during start-up runs before the
     * caller reads any views.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain() }

    /** MainActivity, the 我 tab, settings, the 提现 row. */
    private fun withdrawPage(): Activity {
        val main = main()
        // The segment's fourth child is the 我 tab, whose page holds the settings button.
        main.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(3).performClick()
        idleMain()
        main.findViewById<View>(R.id.ibtn_setting).performClick()
        // The first openStarted returns the activity the settings click started; its 提现 row starts
        // the withdraw page, which the second openStarted returns.
        openStarted().findViewById<View>(R.id.ll_withdraw).performClick()
        return openStarted()
    }

    /**
     * amount is the view id of an amount tile, not a sum. As the tests use them, fl_withdraw_1 is
     * 0.5 yuan, fl_withdraw_2 is 1 yuan and fl_withdraw_3 is 15 yuan.
     */
    private fun withdraw(page: Activity, amount: Int) {
        page.findViewById<View>(amount).performClick()
        page.findViewById<View>(R.id.btn_withdraw).performClick()
        // Only one idle here; a caller that needs a later answer waits for it with idleUntil.
        idleMain()
    }

    @Test
    fun rulesBalanceCheckAndAlipayAuthorisationWithoutTheAlipayApp() {
        val page = withdrawPage()
        assertEquals("12.34", page.findViewById<TextView>(R.id.tv_balance).text.toString())

        page.findViewById<View>(R.id.tv_withdraw_num).performClick()
        // Tapping the withdraw count opens the rules dialog, whose texts must include both its
        // title and the withdraw_rule string.
        val rules = ShadowDialog.getLatestDialog()
        assertTrue(rules.isShowing)
        assertTrue(textsIn(rules.window!!.decorView).containsAll(listOf("提现规则", page.getString(R.string.withdraw_rule))))
        // clickText presses every TextView that reads 确定, and that press must close the dialog.
        clickText(rules.window!!.decorView, "确定")
        assertTrue(!rules.isShowing)

        // 15 yuan is more than the 12.34 held: refused on the phone
        withdraw(page, R.id.fl_withdraw_3)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        // No request path contains /user/, so the balance check stopped the withdrawal before any
        // server call.
        assertTrue(server.server.requests.none { it.contains("/user/") })

        // 0.5 yuan with no Alipay account bound: the Alipay SDK authorises; with no Alipay app and
        // no network it answers a failure, so nothing is bound or paid out
        withdraw(page, R.id.fl_withdraw_1)
        // Waits for the toast to change from the previous refusal, because the authorisation
        // answer arrives later.
        idleUntil { ShadowToast.getTextOfLatestToast() != "余额不足" }
        assertEquals("授权失败，请重新尝试", ShadowToast.getTextOfLatestToast())
        assertTrue(server.server.requests.contains("GET /app-api/app/km/user/alipay/authInfo"))
        assertTrue(server.server.requests.none { it.contains("bind/alipay") || it.contains("withdraw") })
        assertNull(server.server.user.alipayOpenId)
        // The server's wallet stays at 1234, and no bind or withdraw request was made.
        assertEquals(1234, server.server.user.wallet)
    }

    @Test
    fun aBoundAccountIsPaidAndTheBalanceShows() {
        // The server's user is bound before the page opens. The 1 yuan tile then pays out: 1234
        // less 100 leaves 1134 on the server, on the screen and in the stored user.
        server.server.user.alipayOpenId = "2088102146225135"
        val page = withdrawPage()
        withdraw(page, R.id.fl_withdraw_2)
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertEquals("11.34", page.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals(listOf(100), server.server.withdrawals)
        assertEquals(1134, UserInfoStore.getUserInfo()!!.wallet)
        // Prints the path of the rendered page so it can be looked at after the run.
        println("saved " + saveScreen(page, "withdraw").absolutePath)
    }

    @Test
    fun walletListOpensFromTheCoinsOnTheEarnTab() {
        val main = main()
        // The segment's third child is the earn tab, whose coin count opens WalletActivity.
        main.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(2).performClick()
        idleMain()
        main.findViewById<View>(R.id.tv_coin).performClick()
        val wallet = openStarted()
        assertTrue(wallet is WalletActivity)
        val texts = textsIn(wallet)
        assertTrue(texts.contains("我的金币"))
        assertTrue(texts.contains(wallet.getString(R.string.wallet_record)))
    }

    /**
     * Searches depth-first and clicks every matching TextView, not only the first; views that are
     * neither TextView nor ViewGroup are ignored.
     */
    private fun clickText(root: View, text: String) {
        if (root is TextView && root.text.toString() == text) root.performClick()
        else if (root is android.view.ViewGroup) for (i in 0 until root.childCount) clickText(root.getChildAt(i), text)
    }
}
