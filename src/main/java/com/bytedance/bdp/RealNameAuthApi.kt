/*
 * Checks whether the logged-in user of the running mini app has passed real-name verification,
 * with the work posted through ThreadUtils.post. The check needs a non-empty aid and appId, then a
 * logged-in user with a user id and a session id, then a current time not past the anti-addiction
 * limitTime. Next, AntiAddictionManager's cached verify state decides the path. True answers ok at
 * once, unknown asks the server, and any case left without an answer registers a
 * RealNameAuthListener to answer later. The on* methods map each outcome to callbackOk or to a
 * callbackFail message.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultFactory
import com.tt.miniapp.manager.AppInfoManager
import com.tt.miniapp.manager.UserInfo2
import com.tt.miniapp.util.BitmapDecoder
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.AppbrandContext
import org.json.JSONObject

class RealNameAuthApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AsyncApiHandler(
        sandboxAppApiRuntime, apiInfoEntity
    ) {

    override fun handleApi(entity: ApiInvokeInfo) {
        ThreadUtils.post {
            // When initParams is null, aid falls back to an empty string, which fails the check
            // below.
            val aid =
                if (AppbrandContext.getInst().initParams != null) AppbrandContext.getInst().initParams.aid else ""
            val appId = AppbrandApplication.getInst().appInfo.appId
            // If either value is empty, the call ends with the "empty aid or appId" error.
            if (!TextUtils.isEmpty(aid) && !TextUtils.isEmpty(appId)) {
                val userInfo: UserInfo2 = AppInfoManager.getUserInfo()
                val sessionId = AppInfoCacheHelper.getSessionId(appId)
                // Stays false only when no final answer has been sent on this path, and in that
                // case a listener is registered.
                var handled = false
                if (userInfo.isLogin && !TextUtils.isEmpty(userInfo.userId) && !TextUtils.isEmpty(
                        sessionId
                    )
                ) {
                    val time: Long = BitmapDecoder.getCurrentTime()
                    // Once the time passes limitTime, the call fails with 21102, and this branch
                    // never reaches the listener step.
                    if (time > AntiAddictionManager.getInstance().getConfig().limitTime) {
                        callback(
                            ApiResultFactory.create(
                                apiName,
                                String.format("no user tap action"),
                                21102
                            ).build()
                        )
                    } else {
                        val verifyState = AntiAddictionManager.getInstance().getVerifyState()
                        // A cached FALSE skips both branches and leaves handled false, so the
                        // listener waits for a later outcome.
                        if (java.lang.Boolean.TRUE == verifyState) {
                            onVerified()
                            handled = true
                        } else if (java.lang.Boolean.FALSE != verifyState) {
                            // no known verify state yet, ask the server
                            val response: JSONObject? = AntiAddictionManager.getInstance()
                                .verifyRealName(aid, appId, sessionId)
                            // A null response counts as a failed check.
                            if (response != null) {
                                if (!response.has("__error__")) {
                                    val ret = response.optInt("errcode")
                                    val `object` = response.optJSONObject("data")
                                    if (`object` != null && `object`.has("isVerified")) {
                                        // A nonzero errcode takes precedence over isVerified, so
                                        // errcode 5 gives "real name auth error (5)". With errcode
                                        // 0 and isVerified false, handled stays false and the
                                        // listener is registered.
                                        if (ret != 0) {
                                            onAuthError("($ret)")
                                            handled = true
                                        } else if (java.lang.Boolean.TRUE == `object`.optBoolean("isVerified")) {
                                            onVerified()
                                            handled = true
                                        }
                                    } else {
                                        // If data is missing or lacks isVerified, the call fails
                                        // with code 21112.
                                        callback(
                                            ApiResultFactory.create(
                                                apiName,
                                                String.format("real name auth data invalid"),
                                                21112
                                            ).build()
                                        )
                                        handled = true
                                    }
                                } else {
                                    // An __error__ value of 3 reports no network, and any other
                                    // value reports a plain failure.
                                    if (3 == response.optInt("__error__")) {
                                        onAuthBlocked()
                                    } else {
                                        onAuthFail()
                                    }
                                    handled = true
                                }
                            } else {
                                onAuthFail()
                                handled = true
                            }
                        }
                        if (!handled) {
                            AntiAddictionManager.getInstance()
                                .addListener("api", RealNameAuthListener(this@RealNameAuthApi))
                        }
                    }
                } else {
                    // Reached when the user is not logged in, or when userId or sessionId is
                    // empty.
                    callback(
                        ApiResultFactory.create(
                            apiName,
                            String.format("no user login"),
                            21100
                        ).build()
                    )
                }
            } else {
                callback(buildError(RuntimeException("empty aid or appId")))
            }
        }
    }

    /** The user is verified. */
    fun onVerified() {
        callbackOk()
    }

    /** The server answered the check with an error. */
    fun onAuthError(detail: String) {
        callbackFail("real name auth error $detail")
    }

    /** The check could not be made, or the user gave up verifying. */
    fun onAuthFail() {
        callbackFail("real name auth fail")
    }

    /** No network to check with. */
    fun onAuthBlocked() {
        callbackFail("network unavailable")
    }
}
