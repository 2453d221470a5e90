/*
 * Requests authorization for a JSON set of scopes on behalf of the current mini-app. requestAuth
 * checks the host client's login state and, if needed, runs the login service first; it then
 * passes the same arguments to requestAuthTicket. That method shows a loading dialog on the UI
 * thread, turns the scope keys into a permission list and asks the host service proxy to check
 * them for the app id. Failures from the login step or the permission check reach the caller's
 * listener as error results built by EnumErrorResult.FACTORY.
 */
package com.bytedance.bdp

import android.app.Dialog
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapp.R
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapphost.util.ResourceUtil
import org.json.JSONObject

class AwemeAbilityServiceImpl(context: ApiContext) : AuthService(context) {
    /**
     * Log tag shared by every BdpLog call in this class, including those inside the anonymous
     * listeners.
     */
    val tag = "AwemeAbilityServiceImpl"

    private fun requestAuthTicket(
        scopes: JSONObject,
        authResultListener: ApiResultHandler<AuthService.AuthResult, AuthService.AuthFailType>
    ) {
        BdpLog.debug(tag, "requestAuthTicket scopes", scopes)
        // Captured by both UI-thread runnables so the failure path can dismiss the dialog the
        // first runnable created; it is set only inside that runnable and stays null until it
        // runs, which is why every use goes through ?.
        var loadingDialog: Dialog? = null
        // The call reports a failure to the listener when no activity is current, before any
        // dialog is shown.
        val activity = apiContext.getCurrentActivity()
        if (activity == null) {
            authResultListener.onResult(EnumErrorResult.FACTORY.customErrorWithMsg(AuthService.AuthFailType.REQUEST_AUTH_TICKET_FAIL, "activity is null"))
            return
        }
        // Android dialogs must be created and shown on the main thread; the dialog cannot be
        // closed by back press or outside touch, so it stays up until the failure callback
        // dismisses it.
        ThreadUtils2.runOnUiThread(Runnable {
            loadingDialog = PluginManager.getInstance()
                .getService(LoadingDialogProvider::class.java)
                .createLoadingDialog(activity, ResourceUtil.getString(R.string.microapp_m_loading))
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
        }, true)

        // Only the keys of scopes are read, their values never: {"s1":1,"s2":0} becomes
        // ["s1","s2"], in the iterator's order.
        val keys = scopes.keys()
        val permissionList = mutableListOf<String>()
        while (keys.hasNext()) {
            permissionList.add(keys.next())
        }
        // Requires an app entity with a non-null app id; the !! throws NullPointerException
        // otherwise, after the dialog has already been posted.
        HostServiceProxy.getInstance().checkPermissions(apiContext.getAppEntity()!!.getAppId()!!, permissionList, object : AuthTicketListener {
            override fun onResult(failType: AuthTicketListener.AuthStatus, failReason: String) {
                BdpLog.info(tag, "requestAuthTicketFail failReason:", failReason)
                // The dismissal is posted to the UI thread like the show, so the dialog is touched
                // only on that thread.
                ThreadUtils2.runOnUiThread(Runnable {
                    // The dialog is closed only on failure, because the listener shown handles
                    // only failures.
                    loadingDialog?.dismiss()
                }, true)

                when (failType) {
                    // UN_SUPPORT maps to the generic unsupported-feature error. Every other
                    // failure type passes its reason on.
                    AuthTicketListener.AuthStatus.UN_SUPPORT -> {
                        authResultListener.onResult(EnumErrorResult.FACTORY.create(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
                    }

                    else -> {
                        authResultListener.onResult(EnumErrorResult.FACTORY.customErrorWithMsg(AuthService.AuthFailType.REQUEST_AUTH_TICKET_FAIL, failReason))
                    }
                }
            }
        })
    }

    /**
     * Entry point for authorization; every path ends either in requestAuthTicket or in one error
     * result on the listener.
     */
    override internal fun requestAuth(
        scopes: JSONObject,
        authResultListener: ApiResultHandler<AuthService.AuthResult, AuthService.AuthFailType>
    ) {
        BdpLog.debug(tag, "requestAuth scopes", scopes)
        // A user who is not logged in logs in first. The ticket is requested only after login
        // succeeds.
        val isLogin = UserInfoManager.getHostClientUserInfo().isLogin
        if (isLogin) {
            requestAuthTicket(scopes, authResultListener)
        } else {
            (apiContext as ApiContext)
                .getService(LoginCallback2::class.java)
                .login(object : LoginCallback2.LoginListener {
                    // After a successful login the original scopes and listener are reused
                    // unchanged.
                    override fun onLoginSuccess() {
                        requestAuthTicket(scopes, authResultListener)
                    }

                    override fun onLoginFail(failReason: String) {
                        BdpLog.info(tag, "onLoginFail failReason:", failReason)
                        authResultListener.onResult(EnumErrorResult.FACTORY.customErrorWithMsg(AuthService.AuthFailType.LOGIN_FAIL, failReason))
                    }

                    override fun onLoginUnSupport() {
                        BdpLog.info(tag, "onLoginUnSupport")
                        authResultListener.onResult(EnumErrorResult.FACTORY.create(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
                    }

                    // A login attempted while the app is in the background counts as LOGIN_FAIL
                    // with the fixed reason "background".
                    override fun onLoginWhenBackground() {
                        BdpLog.info(tag, "onLoginWhenBackground")
                        authResultListener.onResult(EnumErrorResult.FACTORY.customErrorWithMsg(AuthService.AuthFailType.LOGIN_FAIL, "background"))
                    }
                })
        }
    }
}
