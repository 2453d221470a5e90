/*
 * Account calls forwarded to mService: binding, withdrawal, the auth request, logoff and feedback.
 * Request objects are serialised with GsonUtil and wrapped by getRequestBody before sending.
 */
package com.zensator.datasource

import com.zensator.baselib.bean.AliPayRequest
import com.zensator.baselib.bean.WebChatRequest
import com.zensator.baselib.bean.WithdrawRequest
import com.zensator.baselib.http.datasource.BaseDataSource
import com.zensator.baselib.utils.GsonUtil

class UserDataSource : BaseDataSource() {


    suspend fun bindAliPay2(alipayAccount: String) =mService.bindAliPay(getRequestBody( GsonUtil.toJson(
        AliPayRequest(alipayAccount)
    )))


    /**
     * openId and unionId may be null, nickname may not; all three travel in one WebChatRequest
     * JSON body.
     */
    suspend fun bindWebChat2(
        openId: String?,
        unionId: String?,
        nickname: String
    ) = mService.bindWebChat(
        getRequestBody(GsonUtil.toJson(
            WebChatRequest(
                openId,
                unionId,
                nickname
            )
        ))
    )

    /**
     * Unlike the other calls, content and phone go to the service as query parameters, not a JSON
     * body.
     */
    suspend fun feedBack2(
        content: String,
        phone: String
    ) = mService.feedBack(content,phone)

    suspend fun getAliAuthInfo2() = mService.getAliAuthInfo()

    suspend fun logoff2() = mService.logoff()

    /**
     * amount is an Int and is sent as-is inside WithdrawRequest; no unit conversion happens here.
     */
    suspend fun withdraw2(amount: Int) = mService.withdraw(getRequestBody(GsonUtil.toJson(
        WithdrawRequest(amount)
    )))



}
