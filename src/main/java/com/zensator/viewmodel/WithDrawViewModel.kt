/*
 * Runs an Alipay withdrawal and reports the outcome through defUI.toastEvent and walletLiveData.
 * startAlipayWithdraw is the entry point. If the stored user already has an alipayOpenId, it calls
 * withdraw() directly. Otherwise it fetches auth info, runs the Alipay AuthTask, binds the
 * returned user id on the server, caches it and then withdraws inline. Both paths pass limit to
 * repository.withdraw2 and treat a wallet of zero or more as success, saving it into
 * UserInfoStore.
 */
package com.zensator.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.zensator.baselib.bean.WithdrawInfo
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.http.basic.exception.ResponseThrowable
import com.zensator.baselib.utils.LogUtils
import com.zensator.bean.AuthResult
import com.zensator.datasource.UserDataSource
import com.zensator.todo.base.BaseViewModel

class WithDrawViewModel :BaseViewModel(){
    private val repository = UserDataSource()
    /**
     * Holds the new wallet value, posted after each successful withdrawal on either path.
     */
    val walletLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Sent as the argument to withdraw2 on both withdrawal paths.
     */
    var limit = 50

    inner class WithdrawSuccessHandler : (WithdrawInfo?) -> Unit {
        override fun invoke(p1: WithdrawInfo?) {
            onResult(p1)
        }

        fun onResult(walletInfo: WithdrawInfo?) {
            // A missing body or wallet maps to -1, so null data reads as failure, while a wallet
            // of 0 still counts as success.
            val wallet = walletInfo?.wallet ?: -1
            if (wallet >= 0) {
                defUI.toastEvent.postValue("提现成功")
                val userInfo = UserInfoStore.getUserInfo()
                userInfo?.let {
                    // Updates the cached user's wallet before saving, so the stored copy matches
                    // the value posted to walletLiveData.
                    it.wallet = walletInfo?.wallet ?: -1
                }
                UserInfoStore.saveUserInfo(userInfo)
                walletLiveData.postValue(walletInfo?.wallet ?: -1)
            } else {
                defUI.toastEvent.postValue("提现失败")
            }
        }
    }

    inner class WithdrawErrorHandler : (ResponseThrowable) -> Unit {
        override fun invoke(p1: ResponseThrowable) {
            onError(p1)
        }

        /**
         * Every thrown error gets the same failure toast, and the details in the ResponseThrowable
         * are not shown.
         */
        fun onError(it: ResponseThrowable) {
            defUI.toastEvent.postValue("提现失败")
        }
    }

    private fun withdraw() {
        launchResult(
            {
                val response = repository.withdraw2(limit)
                // A non-zero code becomes null, which WithdrawSuccessHandler then reports as
                // failure.
                if (response?.code == 0) response?.data else null
            }, WithdrawSuccessHandler(), WithdrawErrorHandler(), NoOpUnitFunction0(), true
        )
    }

    /**
     * Fills the () -> Unit slot of launchResult with an action that does nothing.
     */
    class NoOpUnitFunction0 : () -> Unit {
        override fun invoke() {
        }
    }

    fun startAlipayWithdraw(aciivity: Activity) {
        // An open id already on the stored user means Alipay was bound earlier, so authorization
        // is skipped.
        if (UserInfoStore.getUserInfo() != null && !TextUtils.isEmpty(UserInfoStore.getUserInfo()?.alipayOpenId)) {
            withdraw()
        } else {
            launchResult(
                {
                    val response = repository.getAliAuthInfo2()
                    if (response?.code == 0) {
                        val aliAuthInfo = response?.data
                        val authTask = AuthTask(aciivity)
                        val authMap =
                            authTask.authV2(aliAuthInfo?.authInfo, true)
                        if (authMap == null) {
                            // A null map ends the block with no toast.
                            return@launchResult
                        }
                        val result = AuthResult(authMap, true)
                        val resultStatus = result.resultStatus
                        // resultStatus 为“9000”且 resultCode 为“200”时表示授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                                result.resultCode, "200"
                            )
                        ) {
                            LogUtils.e("TAG", "-----------id:" + result.userId)
                            // The Alipay user id is cached locally only after the server bind
                            // succeeds. If the bind fails, the user stays unbound and the next
                            // call authorizes again.
                            val bindResponse = repository.bindAliPay2(result.userId)
                            if (bindResponse?.code == 0) {
                                UserInfoStore.setAliOpenId(result.userId)
                                val userInfo = UserInfoStore.getUserInfo()
                                userInfo?.let { it.alipayOpenId = result.userId }
                                UserInfoStore.saveUserInfo(userInfo)
                                // Withdraws inline rather than through withdraw(). It repeats the
                                // success handler's wallet check and store update within this
                                // block.
                                val withdrawResponse = repository.withdraw2(limit)
                                if (withdrawResponse?.code == 0) {
                                    val walletInfo = withdrawResponse?.data
                                    val wallet = walletInfo?.wallet ?: -1
                                    if (wallet >= 0) {
                                        defUI.toastEvent.postValue("提现成功")
                                        val latestUserInfo = UserInfoStore.getUserInfo()
                                        latestUserInfo?.let {
                                            it.wallet = walletInfo?.wallet ?: -1
                                        }
                                        UserInfoStore.saveUserInfo(latestUserInfo)
                                        walletLiveData.postValue(walletInfo?.wallet ?: -1)
                                    } else {
                                        defUI.toastEvent.postValue("提现失败")
                                    }
                                } else {
                                    defUI.toastEvent.postValue("提现失败")
                                }
                            } else {
                                defUI.toastEvent.postValue("授权失败，请重新尝试")
                            }
                        } else {
                            // 其他状态值则为授权失败
                            defUI.toastEvent.postValue("授权失败，请重新尝试")
                        }
                    } else {
                        // Reached when the auth-info request returns a non-zero code. The success
                        // and error lambdas passed below are empty, so this block posts every
                        // toast for this path itself.
                        defUI.toastEvent.postValue("授权失败，请重新尝试")
                    }
                },
                {},
                {},
                NoOpUnitFunction0(),
                true
            )
        }
    }

}
