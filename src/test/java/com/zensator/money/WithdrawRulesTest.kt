package com.zensator.money

import android.view.View
import android.widget.TextView
import com.zensator.baselib.bean.KmUserInfo
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.page.activity.WithDrawActivity
import com.zensator.testing.StandInServer
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.UserState

/** Answers to a withdrawal from a bound account: an emptied wallet, a refusal, no server. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRulesTest {
    @get:Rule
    val server = StandInServer(UserState("K8F2Q1", 0, 50, 0).apply { alipayOpenId = "2088102" })

    /** The phone holds a bound user with 0.5 yuan; the page withdraws its default 0.5 yuan. */
    private fun withdraw(page: WithDrawActivity): String? {
        UserInfoStore.saveUserInfo(KmUserInfo(coin = 0, wallet = 50, alipayOpenId = "2088102"))
        ShadowToast.reset()
        page.findViewById<View>(R.id.btn_withdraw).performClick()
        // ShadowToast.reset cleared the previous toast, so waiting for any toast means the
        // returned text belongs to this attempt.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aWithdrawalThatEmptiesTheWalletSucceedsAndARefusedOrUnansweredOneFails() {
        val page = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        assertEquals("提现成功", withdraw(page))
        assertEquals("0.00", page.findViewById<TextView>(R.id.tv_balance).text.toString())
        // A success lowers the stored wallet from 50 to 0, and the balance shows 0.00.
        assertEquals(0, UserInfoStore.getUserInfo()!!.wallet)

        // the server holds nothing more, so it refuses
        assertEquals("提现失败", withdraw(page))
        // The refusal leaves the wallet at the 50 that withdraw had just saved, so a refused
        // attempt does not change the stored user.
        assertEquals(50, UserInfoStore.getUserInfo()!!.wallet)
        server.server.stop()
        assertEquals("提现失败", withdraw(page))
        // Only the first attempt's 50 is recorded: neither the refused try nor the one made after
        // the server stopped added a payout.
        assertEquals(listOf(50), server.server.withdrawals)
    }
}
