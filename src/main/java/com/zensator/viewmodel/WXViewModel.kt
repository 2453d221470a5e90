/*
 * Completes a WeChat login in order. It exchanges the authorization code for an access token and
 * fetches the WeChat profile. It then binds the openid and nickname to the account through
 * UserDataSource. On a 0 bind code, it copies the avatar, openid and nickname into the stored
 * user. The Boolean outcome reaches the caller through isSuccess.
 */
package com.zensator.viewmodel

import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.http.basic.RetrofitManager
import com.zensator.baselib.http.service.ApiService
import com.zensator.datasource.UserDataSource
import com.zensator.todo.base.BaseViewModel

class WXViewModel : BaseViewModel() {

    private val userRepository = UserDataSource()

    fun loginWithWeChat(code: String, isSuccess: (Boolean) -> Unit) {
        launchRequest({
            val wxResult = RetrofitManager.getService(ApiService::class.java, "https://api.weixin.qq.com")
                .getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
            // A null token response returns false before the profile or bind calls are made.
            if (wxResult == null) {
                return@launchRequest false;
            }
            val postResolvedWxInfo =
                RetrofitManager.getService(ApiService::class.java, "https://api.weixin.qq.com").getWXUserInfo(
                    wxResult.access_token,
                    wxResult.openid
                ) ?: return@launchRequest false
            val postBindWeChat = userRepository.bindWebChat2(
                wxResult.openid, null, postResolvedWxInfo.nickname
            );
            if (postBindWeChat?.code == 0) {
                // If no user is stored, the safe-call assignments are skipped and null is passed
                // to saveUserInfo.
                val localkmUInfo = UserInfoStore.getUserInfo();
                localkmUInfo?.avatar = postResolvedWxInfo.headimgurl
                localkmUInfo?.wechatOpenId = wxResult.openid
                localkmUInfo?.nickname = postResolvedWxInfo.nickname
                UserInfoStore.saveUserInfo(localkmUInfo)
            }
            // This last expression is the block's result, true only when the bind code is 0.
            postBindWeChat?.code == 0
        }) {
            isSuccess(it)
        }
    }
}
