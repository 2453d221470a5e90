/*
 * Handles one subscribe-message request. The template ids pass a filter chain; templates already
 * accepted without asking are settled at once, and the rest go to a permission dialog.
 * AuthGrantCallback receives the dialog outcome, writes accept or reject per template into the
 * shared authResults map and collects UserSubscription entries. reportSubscriptions sends those
 * entries on an io thread, but only for a logged-in user, and its callback answers resultCallback.
 * When the user is not logged in after granting, AuthLoginCallback waits for the login result
 * first. processSubscribe must run first because it sets the resultCallback that every later step
 * answers through.
 */
package com.tt.miniapp.subscribe

import android.text.TextUtils
import android.util.ArrayMap
import androidx.annotation.WorkerThread
import com.bytedance.bdp.EnumErrorResult
import com.bytedance.bdp.TemplateMessageError
import com.bytedance.bdp.EventBuilder2
import com.bytedance.bdp.IndexedNameListener
import com.bytedance.bdp.OperateResultHandler
import com.bytedance.bdp.PickerResultHandler
import com.bytedance.bdp.ResultType
import com.bytedance.bdp.SubscribeEventHelper
import com.bytedance.bdp.SubscribeMsgEndFilter
import com.bytedance.bdp.SubscribeMsgFilter
import com.bytedance.bdp.SubscribeMsgFilter2
import com.bytedance.bdp.SubscribeMsgFilter3
import com.bytedance.bdp.Task
import com.bytedance.bdp.ThreadPools
import com.bytedance.bdp.UserSubscription
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.manager.AppInfoManager
import com.tt.miniapp.manager.UserInfo2
import com.tt.miniapp.permission.PermissionHelper
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import org.json.JSONArray
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * authResults is never cleared in this class, so entries stay across every callback of the
 * instance that writes to it.
 */
class SubscribeMessageProcessor {

    /**
     * Each processSubscribe call overwrites this; every result path uses a safe call, so a null
     * value means no answer is delivered.
     */
    @JvmField
    var resultCallback: OperateResultHandler<ArrayMap<String, String>, TemplateMessageError>? = null
    private val authResults = ArrayMap<String, String>()
    /**
     * May be null. processSubscribe then answers with an internal error, and the later safe calls
     * do nothing.
     */
    private val service = AppbrandApplicationImpl.getInstance()
        .getService(SubscribeMsgService::class.java)

    @WorkerThread
    fun processSubscribe(array: JSONArray, resultCallback: OperateResultHandler<ArrayMap<String, String>, TemplateMessageError>?) {
        this.resultCallback = resultCallback
        val subscribeMsgService = service
        if (subscribeMsgService == null) {
            resultCallback?.onResult(
                EnumErrorResult.FACTORY.internalError("service not found")
            )
            return
        }
        subscribeMsgService.initAuthShowInfo(array, SubscribeCallback(this))
        // Each filter gets the callback and the filter built just before it, so the chain is put
        // together from the end filter outward; only SubscribeMsgFilter's process is called here.
        val limiter = SubscribeMsgFilter3(
            resultCallback,
            SubscribeMsgEndFilter<Any>(resultCallback, null)
        )
        val filter2 = SubscribeMsgFilter2(resultCallback, limiter)
        // A null result or an empty id list ends the method without calling resultCallback from
        // here.
        val templateIds = SubscribeMsgFilter(resultCallback, filter2).process(array, authResults) ?: return
        if (templateIds.length() <= 0) {
            return
        }
        val userSubscriptions = ArrayList<UserSubscription>()
        val askTemplateIds = JSONArray()
        for (i in 0 until templateIds.length()) {
            val templateId = templateIds.optString(i)
            // Templates that are no-ask and switched on are accepted without a dialog, with code
            // 2; all others are asked. For ids [a, b] where only a qualifies, userSubscriptions
            // becomes [a with code 2] and askTemplateIds becomes [b].
            if (subscribeMsgService.isTemplateMsgNoAsk(templateId)
                && subscribeMsgService.isTemplateMsgSwitchOn(templateId)
            ) {
                userSubscriptions.add(
                    UserSubscription(
                        templateId,
                        2
                    )
                )
                authResults[templateId] = "accept"
            } else {
                askTemplateIds.put(templateId)
            }
        }
        // With nothing left to ask, the pre-accepted templates are reported straight away.
        if (askTemplateIds.length() == 0) {
            reportSubscriptions(userSubscriptions)
            return
        }
        if (!subscribeMsgService.checkMainSwitchSimple()) {
            subscribeMsgService.recordMainSwitch(true)
        }
        val activity = AppbrandContext.getInstance().currentActivity
        val grantFields = LinkedHashSet<PermissionHelper.PermissionConstants>()
        grantFields.add(PermissionHelper.PermissionConstants.SUBSCRIBE_MESSAGE)
        // Dialog type and times type come only from the template at index 0, and only if it has
        // info; otherwise both stay 1.
        var msgType = 1
        var msgTimesType = 1
        val authInfoParams = LinkedHashMap<String, String>()
        for (i in 0 until askTemplateIds.length()) {
            val templateId = askTemplateIds.optString(i)
            val templateMsgInfo = subscribeMsgService.getTemplateMsgInfo(templateId)
            if (i == 0 && templateMsgInfo != null) {
                msgType = templateMsgInfo.type
                msgTimesType = templateMsgInfo.timesType
            }
            // Each asked template adds a tpl_id_ entry holding its title, or an empty string when
            // it has no info, and logs a show event.
            authInfoParams["tpl_id_$templateId"] = if (templateMsgInfo != null) templateMsgInfo.title else ""
            SubscribeEventHelper.onTemplateShow(templateId)
        }
        val authShowConfig = subscribeMsgService.getAuthShowConfig(msgType, msgTimesType)
        val title = authShowConfig.title
        val subTitle = authShowConfig.subTitle
        val isShowAlways = authShowConfig.isShowAlways
        // time_type is permanent when the times type is 2 and once otherwise. The same string goes
        // to AuthGrantCallback as auth_type for its events. show_always is added only when the
        // config sets it.
        var timeType = "once"
        with(authInfoParams) {
            put("title", title)
            put("sub_title", subTitle)
            if (isShowAlways) {
                put("show_always", "true")
            }
            if (msgTimesType == 2) {
                timeType = "permanent"
            }
            put("time_type", timeType)
        }
        // Only SUBSCRIBE_MESSAGE is requested. The outcome reaches AuthGrantCallback, where
        // onAdded sends the reject event and onRemoved sends the allow event.
        PermissionHelper.requestPermissions(
            activity,
            grantFields,
            LinkedHashMap(),
            AuthGrantCallback(timeType, askTemplateIds, userSubscriptions),
            authInfoParams
        )
    }


    /**
     * 上报订阅到服务器
     */
    fun reportSubscriptions(subscriptions: List<UserSubscription>) {
        // With no user info or no login, nothing is sent and resultCallback is not called from
        // here.
        val instance = AppInfoManager.getUserInfo()
        if (instance == null || !instance.isLogin) {
            return
        }
        // The request leaves the calling thread, which is the UI thread after the dialog.
        Task.fromAction { service?.reportSubscriptions(
            subscriptions,
            object : SubscribeMsgService.SubscriptionReportCallback {
                // The request answers with each template's outcome, "accept" or "reject".
                override fun onSuccess() {
                    // onSuccess carries no response data; it returns the authResults map as it was
                    // filled locally, including accepts made before the dialog.
                    resultCallback?.onResult(EnumErrorResult.FACTORY.success(authResults))
                }

                override fun onErrorCode(errorEntry: TemplateMessageError, message: String) {
                    AppBrandLogger.i("SubscribeMessageProcessor",
                        "onServerError", message)
                    resultCallback?.onResult(
                        EnumErrorResult.FACTORY.customErrorWithMsg(errorEntry, message)
                    )
                }

                override fun onError(message: String) {
                    AppBrandLogger.i("SubscribeMessageProcessor",
                        "onNetworkError", message)
                    resultCallback?.onResult(
                        EnumErrorResult.FACTORY.customErrorWithMsg(TemplateMessageError.NET_ERROR, message)
                    )
                }

                override fun onInternalError(message: String) {
                    AppBrandLogger.i("SubscribeMessageProcessor",
                        "onInternalError", message)
                    resultCallback?.onResult(
                        EnumErrorResult.FACTORY.internalError(message)
                    )
                }
            }
        ) }.setStartAction(ThreadPools.io()).subscribe()
    }


    /**
     * array holds the asked template ids in dialog order, and the map keys are indexes into it.
     * list already holds the pre-accepted entries, so they are reported together with the dialog
     * outcome.
     */
    inner class AuthGrantCallback(private val authType: String, private val array: JSONArray, private val list: MutableList<UserSubscription>) :
            IndexedNameListener {

        override fun onAdded(map: LinkedHashMap<Int, String>) {
            EventBuilder2("mp_notify_auth_reject")
                    .put("auth_type", authType)
                    .send()

            AppBrandLogger.i("SubscribeMessageProcessor", "auth denied")
            // Walks the ids in order and stops at the first index with no result, so later ids get
            // no reject entry. For [a, b, c] with map {0: "x", 1: "no_ask"}, a and b are marked
            // reject, b is added with code 3, and c is left untouched.
            var i = 0
            while (i < array.length()) {
                val templateId = array.optString(i)
                val grantResult = map[i]
                if (TextUtils.isEmpty(grantResult)) {
                    break
                }
                if (grantResult!!.contains("no_ask")) {
                    list.add(
                        UserSubscription(
                            templateId,
                            3
                        )
                    )
                }
                authResults[templateId] = "reject"
                i++
            }
            // The denial error goes to the caller even when subscriptions are reported afterwards.
            if (resultCallback != null) {
                resultCallback?.onResult(
                        EnumErrorResult.FACTORY.customError(TemplateMessageError.AUTH_DENY)
                )
            }
            // Skipped only when there were no pre-accepted templates and no no_ask denials.
            if (list.isNotEmpty()) {
                reportSubscriptions(list)
            }

        }

        override fun onRemoved(map: LinkedHashMap<Int, String>) {
            EventBuilder2("mp_notify_auth_allow")
                    .put("auth_type", authType)
                    .send()
            // Results without "auth" are skipped. If a result contains auth:ok, the template is
            // accepted with code 2 when no_ask is present and 1 otherwise. Any other result is a
            // reject, added with code 3 only when no_ask is present. For [a, b] with {0: "auth:ok
            // no_ask", 1: "auth:fail"}, a is accepted with code 2 and b is rejected with no list
            // entry.
            for ((key, grantResult) in map) {
                val templateId = array.optString(key)
                if (TextUtils.isEmpty(grantResult) || !grantResult.contains("auth")) {
                    AppBrandLogger.d("SubscribeMessageProcessor", "grantResult: + $grantResult is invalid")
                    continue
                }
                val isGranted = grantResult.contains("auth:ok")
                val isNoAsk = grantResult.contains("no_ask")
                if (!isGranted) {
                    if (isNoAsk) {
                        list.add(
                            UserSubscription(
                                templateId,
                                3
                            )
                        )
                    }
                    authResults[templateId] = "reject"
                } else {
                    // isGranted
                    val userSubscription: UserSubscription = if (isNoAsk) {
                        UserSubscription(
                            templateId,
                            2
                        )
                    } else {
                        UserSubscription(templateId, 1)
                    }
                    list.add(userSubscription)
                    authResults[templateId] = "accept"
                }
            }
            AppBrandLogger.d("SubscribeMessageProcessor", "grantedResult = $map")
            val userInfo = AppInfoManager.getUserInfo()
            // When the user is not logged in, reporting waits for PickerResultHandler, and
            // AuthLoginCallback decides how the request ends.
            if (!userInfo.isLogin) {
                PickerResultHandler.getInstance().setCallback(AuthLoginCallback(userInfo))
            } else {
                reportSubscriptions(list)
            }
        }

        internal inner class AuthLoginCallback(private val userInfo: UserInfo2)
            : PickerResultHandler.PickerCallback {

            /**
             * Only logs and sends no result, so the request stays open until another login
             * callback arrives.
             */
            override fun onTriggerHostClientLogin() {
                AppBrandLogger.d("SubscribeMessageProcessor", "onTriggerHostClientLogin")
            }

            override fun onLoginUnSupport() {
                AppBrandLogger.i("SubscribeMessageProcessor", "onLoginUnSupport")
                // Ends the request with a feature-not-supported error; nothing is reported.
                resultCallback?.onResult(
                    EnumErrorResult.EnumErrorResultBuilder<ArrayMap<String, String>, TemplateMessageError>(ResultType.ERROR_FEATURE_NOT_SUPPORTED)
                        .setErrMsg("login unsupported").build()
                )
            }

            /**
             * This callback is the one that reports and notifies the user update; the others only
             * end the request with an error.
             */
            override fun onLoginSuccess() {
                reportSubscriptions(list)
                SubscribeEventHelper.onUserLogin()
                // Uses the userId of the UserInfo2 captured before the login started.
                service?.notifyUserUpdate(userInfo.userId)
            }

            override fun onLoginWhenBackground() {
                AppBrandLogger.i("SubscribeMessageProcessor", "onLoginWhenBackground")
                // Background login and plain login failure both end with LOGIN_DENY; only this one
                // adds a message.
                resultCallback?.onResult(
                    EnumErrorResult.FACTORY.customErrorWithMsg(TemplateMessageError.LOGIN_DENY, "login when background")
                )
            }

            override fun onLoginFail() {
                AppBrandLogger.i("SubscribeMessageProcessor", "onLoginFail")
                resultCallback?.onResult(
                    EnumErrorResult.FACTORY.customError(TemplateMessageError.LOGIN_DENY)
                )
            }

        }
    }


}
