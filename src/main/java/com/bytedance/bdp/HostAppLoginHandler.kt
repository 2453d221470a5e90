/*
 * Links a host login to a LoginCallback2 listener: requestLogin registers a wrapper with
 * AppInfoManager, which forwards success, cancel, finish and error. When login starts, the wrapper
 * adds an activity result listener so the result of the login screen goes back to
 * AppInfoManager.handleLoginResult together with that wrapper.
 */
package com.bytedance.bdp

import android.content.Intent
import androidx.annotation.WorkerThread
import com.tt.miniapp.manager.AppInfoManager

class HostAppLoginHandler(context: ApiContext) : LoginCallback2(context) {

    @WorkerThread
    override fun requestLogin(hostAppLoginListener: LoginCallback2.LoginListener) {
        // A new wrapper is made for each request, so each one answers only its own listener.
        val listener = LoginListenerWrapper(hostAppLoginListener)
        AppInfoManager.registerLoginListener(listener, null, null)
    }

    inner class LoginListenerWrapper constructor(private val hostAppLoginListener: LoginCallback2.LoginListener) :
        AppInfoManager.HostLoginListener {
        override fun onLoginSuccess() {
            hostAppLoginListener.onLoginSuccess()
        }

        override fun onLoginStart(platform: String?) {
            // registry belongs to the outer handler, which is why the wrapper is an inner class.
            registry.getService(ActivityLifecycleHandler::class.java).addResultListener(object :
                ActivityResultListener {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                    // Gives AppInfoManager the result and the wrapper, and returns its boolean
                    // unchanged.
                    return AppInfoManager.handleLoginResult(requestCode, resultCode, data, this@LoginListenerWrapper)
                }

                override fun isHandled(): Boolean {
                    return true
                }
            })
        }

        override fun onLoginCancel() {
            hostAppLoginListener.onLoginCancel()
        }

        override fun onLoginFinish() {
            hostAppLoginListener.onLoginFinish()
        }

        /**
         * The host error has no detail, so the failure always carries "loginHostFail".
         */
        override fun onLoginError() {
            hostAppLoginListener.onLoginFail("loginHostFail")
        }
    }
}
