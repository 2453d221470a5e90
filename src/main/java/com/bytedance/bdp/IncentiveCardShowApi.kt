/*
 * Shows an incentive card once a series of checks pass. Each failed check calls listener.onFail
 * with its own code and stops: no plugin service (-6), host user not logged in (-7), or no device
 * info or no card value (-5). onSuccess fires right after the show call, and the card's own
 * outcome goes to the shared empty callback.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapp.manager.UserInfoManager

/**
 * 激励卡片API实现
 */
class IncentiveCardShowApi(context: ApiContext)
    : IncentiveCardApi(context) {

    override fun showCard(activity: FragmentActivity, listener: ActionCallback) {
        val service = PluginManager.getInstance().getService(IncentiveCardService::class.java)
        if (service == null) {
            listener.onFail(-6, "service is null")
            return
        }

        // 已经登录
        val userInfo = UserInfoManager.getHostClientUserInfo()
        if (!userInfo.isLogin) {
            listener.onFail(-7, "user not login")
            return
        }

        BdpCommonUtils.clearPersistedData("bdp_incentive_card")
        val deviceInfo = BdpCommonUtils.getDeviceInfo("bdp_incentive_card")
        if (deviceInfo == null) {
            listener.onFail(-5, "close")
            return
        }

        // A missing "card" field yields -1, which is treated the same as having no card.
        val card = deviceInfo.optInt("card", -1)
        if (card == -1) {
            listener.onFail(-5, "not show card")
            return
        }

        // 显示卡片
        service.showIncentiveCard(activity, card, EmptyCardCallback.instance)
        listener.onSuccess()
    }
}
