/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each annotated method maps to a
 * GET or POST path and passes its arguments as query parameters or as a raw request body. The
 * suspend methods are called from coroutines and return the decoded response, most wrapped in
 * BaseResponse. getWXUserInfo takes the access token and openid that the WeChat OAuth code
 * exchange yields, so it follows getWxAccessToken.
 */
package com.zensator.baselib.http.service

import com.zensator.baselib.bean.AliAuthInfo
import com.zensator.baselib.bean.KmTaskCenterBean
import com.zensator.baselib.bean.WXResult
import com.zensator.baselib.bean.WXUserInfo
import com.zensator.baselib.bean.WithdrawInfo
import com.zensator.baselib.http.basic.BaseResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Returns a Call rather than suspending, so the caller chooses between execute and enqueue and
     * reads the ResponseBody stream itself.
     */
    fun downloadApp(updateUrl: String?): Call<ResponseBody>

    @GET("xxxxxxxxxxxxxx")
    suspend fun simpleRequest(@Query("uid") uid: String?)

    /**
     * Returns the raw response body as a String instead of a parsed bean; the device and channel
     * parameters are fixed in the path rather than passed by callers.
     */
    @GET("/api/v7/index/tab/discovery?udid=fa53872206ed42e3857755c2756ab683fc22d64a&vc=591&vn=6.2.1&size=720X1280&deviceModel=Che1-CL20&first_channel=eyepetizer_zhihuiyun_market&last_channel=eyepetizer_zhihuiyun_market&system_version_code=19")
    suspend fun getDiscoverDatas(): String

    /**
     * The description and contact go as query parameters even though this is a POST, so they
     * travel in the URL, not the body.
     */
    @POST("/app-api/app/km/user/problemFeedback")
    suspend fun feedBack(@Query("desc") desc: String, @Query("contact") contact: String): BaseResponse<Any>

    @GET("/app-api/app/km/userTask/get")
    suspend fun getQMTaskInfos(): BaseResponse<KmTaskCenterBean>

    @GET("/app-api/app/km/user/logoff")
    suspend fun logoff(): BaseResponse<Any>

    suspend fun logVideoCompletion():Void;

    /**
     * 提交邀请码
     */
    @POST("/app-api/app/km/user/bind/inviteCode")
    suspend fun commitInviteCode(@Query("inviteCode") inviteCode: String): BaseResponse<Any>

    /**
     * 绑定微信
     */
    @POST("/app-api/app/km/user/bind/wechat")
    suspend fun bindWebChat(@Body amount: RequestBody): BaseResponse<Any>

    /**
     * 绑定支付宝
     */
    @POST("/app-api/app/km/user/bind/alipay")
    suspend fun bindAliPay(@Body requestBody: RequestBody): BaseResponse<Any>


    //提现
    @POST("/app-api/app/km/user/withdraw")
    suspend fun withdraw(@Body amount: RequestBody): BaseResponse<WithdrawInfo>

    /**
     * 获取支付宝 授权信息
     * **/
    @GET("/app-api/app/km/user/alipay/authInfo")
    suspend fun getAliAuthInfo(): BaseResponse<AliAuthInfo>

    /**
     * watchTime
     * **/
    @POST("/app-api/app/km/dayRecord/watchTime")
    suspend fun watchTime(): Any

    /**
     * watchNumber
     * **/
    @POST("/app-api/app/km/dayRecord/watchNumber")
    suspend fun watchNumber(): Any

    /**
     * Follows WeChat's OAuth code exchange: the app id and secret are sent with the authorization
     * code from the login callback, and the caller supplies grantType.
     */
    @GET("/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
            @Query("appid") appid: String,
            @Query("secret") secret: String,
            @Query("code") code: String,
            @Query("grant_type") grantType: String
    ): WXResult?

    //https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
    @GET("/sns/userinfo")
    suspend fun getWXUserInfo(@Query("access_token") accessToken: String, @Query("openid") openid: String): WXUserInfo?



    suspend fun checkVersion()
}
