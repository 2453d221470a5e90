/*
 * Builds the withdrawal screen. It shows the stored wallet balance, lets the user pick a payment
 * method and one of six fixed amounts, and starts a withdrawal through the view model. Picking an
 * amount writes that amount into mViewModel.limit, and the withdraw button later compares limit
 * with the stored wallet before calling startAlipayWithdraw. The balance text is first filled from
 * UserInfoStore and is then replaced each time walletLiveData emits. A rules dialog is built
 * inside a block and is closed by the shared DialogDismissListener.
 */
package com.zensator.page.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.util.show
import com.zensator.util.toColorRes
import com.zensator.viewmodel.WithDrawViewModel
import com.zensator.widget.format2
import com.meitu.myxj.common.widget.round.RoundTextView
import com.qmuiteam.qmui.c.b
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout

class WithDrawActivity : BaseActivity<WithDrawViewModel>() {
    override fun getLayoutId(): Int = R.layout.item_withdraw

    /**
     * All wiring is done here, and views are looked up by id each time a block runs rather than
     * being cached in fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.apply {
            l("提现")
            m(Color.WHITE)
            setBackgroundColor(R.color.colorAccent.toColorRes())
            // The back button's block calls finish, which closes this screen.
            addLeftBackImageButton().b { finish() }
            j(0, 0, 0, 0)
        }

        // Wallet amounts are kept in hundredths
        val balance = findViewById<TextView>(R.id.tv_balance)
        // A missing userInfo or wallet falls back to 0, which shows "0.0". Plain toString is used
        // here, so a wallet of 1200 shows "12.0". The walletLiveData observer below later
        // overwrites this text with the format2 form.
        balance.text = ((UserInfoStore.userInfo?.wallet ?: 0) / 100F).toString()

        // The two payment tiles act as exclusive choices, but only through their check marks.
        // Nothing records the choice, and the withdraw block below calls startAlipayWithdraw for
        // either method.
        findViewById<QMUIRoundFrameLayout>(R.id.fl_withdraw_ali).b {
            findViewById<ImageView>(R.id.iv_withdraw_ali_check).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_withdraw_webchat_check).visibility = View.GONE
        }

        findViewById<QMUIRoundFrameLayout>(R.id.fl_withdraw_webchat).b {
            findViewById<ImageView>(R.id.iv_withdraw_ali_check).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_withdraw_webchat_check).visibility = View.VISIBLE
        }

        // The six amount tiles share one pattern: the chosen tile's check is shown, the other five
        // are hidden, and limit is set in the same hundredths as wallet. Here, 50 means 0.50.
        findViewById<FrameLayout>(R.id.fl_withdraw_1).b {
            findViewById<ImageView>(R.id.iv_withdraw_1).visibility = View.VISIBLE
            // limit is the only state that carries the selected amount to the withdraw check, so
            // every tile must set it alongside its check mark.
            mViewModel.limit = 50
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_2),
                    findViewById<ImageView>(R.id.iv_withdraw_3),
                    findViewById<ImageView>(R.id.iv_withdraw_4),
                    findViewById<ImageView>(R.id.iv_withdraw_5),
                    findViewById<ImageView>(R.id.iv_withdraw_6)
                ),
                false
            )
        }

        findViewById<FrameLayout>(R.id.fl_withdraw_2).b {
            findViewById<ImageView>(R.id.iv_withdraw_2).visibility = View.VISIBLE
            mViewModel.limit = 100
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_1),
                    findViewById<ImageView>(R.id.iv_withdraw_3),
                    findViewById<ImageView>(R.id.iv_withdraw_4),
                    findViewById<ImageView>(R.id.iv_withdraw_5),
                    findViewById<ImageView>(R.id.iv_withdraw_6)
                ),
                false
            )
        }

        findViewById<FrameLayout>(R.id.fl_withdraw_3).b {
            findViewById<ImageView>(R.id.iv_withdraw_3).visibility = View.VISIBLE
            // The value 1500 corresponds to 15.00 in wallet units.
            mViewModel.limit = 1500
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_1),
                    findViewById<ImageView>(R.id.iv_withdraw_2),
                    findViewById<ImageView>(R.id.iv_withdraw_4),
                    findViewById<ImageView>(R.id.iv_withdraw_5),
                    findViewById<ImageView>(R.id.iv_withdraw_6)
                ),
                false
            )
        }

        findViewById<FrameLayout>(R.id.fl_withdraw_4).b {
            findViewById<ImageView>(R.id.iv_withdraw_4).visibility = View.VISIBLE
            mViewModel.limit = 3000
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_1),
                    findViewById<ImageView>(R.id.iv_withdraw_2),
                    findViewById<ImageView>(R.id.iv_withdraw_3),
                    findViewById<ImageView>(R.id.iv_withdraw_5),
                    findViewById<ImageView>(R.id.iv_withdraw_6)
                ),
                false
            )
        }

        findViewById<FrameLayout>(R.id.fl_withdraw_5).b {
            findViewById<ImageView>(R.id.iv_withdraw_5).visibility = View.VISIBLE
            mViewModel.limit = 5000
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_1),
                    findViewById<ImageView>(R.id.iv_withdraw_2),
                    findViewById<ImageView>(R.id.iv_withdraw_3),
                    findViewById<ImageView>(R.id.iv_withdraw_4),
                    findViewById<ImageView>(R.id.iv_withdraw_6),

                    ),
                false
            )
        }

        findViewById<FrameLayout>(R.id.fl_withdraw_6).b {
            findViewById<ImageView>(R.id.iv_withdraw_6).visibility = View.VISIBLE
            // The value 10000 equals 100.00, the largest of the six amounts.
            mViewModel.limit = 10000
            setViewsVisibility(
                arrayOf<View>(
                    findViewById<ImageView>(R.id.iv_withdraw_1),
                    findViewById<ImageView>(R.id.iv_withdraw_2),
                    findViewById<ImageView>(R.id.iv_withdraw_3),
                    findViewById<ImageView>(R.id.iv_withdraw_4),
                    findViewById<ImageView>(R.id.iv_withdraw_5)
                ),
                false
            )
        }

        // The check reads the UserInfoStore snapshot at the moment the block runs, not the latest
        // walletLiveData value.
        findViewById<RoundTextView>(R.id.btn_withdraw).b {
            val wallet = UserInfoStore.userInfo?.wallet ?: 0
            // An example of the check: with a wallet of 1200 and limit 1500, 1500 > 1200, so the
            // insufficient-balance message is shown. Equal values pass through to the withdrawal.
            if (mViewModel.limit > wallet) {
                "余额不足".show()
            } else {
                mViewModel.startAlipayWithdraw(this)
            }
        }

        mViewModel.walletLiveData.observe(this, Observer {
            // The safe call skips the update when the view is not found. The emitted value is
            // converted to a Float and divided by 100, so 1234 becomes 12.34 before format2 is
            // applied.
            findViewById<TextView>(R.id.tv_balance)?.text = (it.toFloat() / 100F).format2()
        })

        findViewById<TextView>(R.id.tv_withdraw_num).b {
            // The rule text comes from a string resource, and the action is given the shared
            // DialogDismissListener, whose callback dismisses this dialog.
            QMUIDialog.a_2(this)
                .v("提现规则")
                .B(getString(R.string.withdraw_rule))
                .c("确定", DialogDismissListener.instance).f().d()
        }

    }


}
