/*
 * Subclasses supply requestLogin, and the three login overloads adapt it to different callers.
 * LoginListener has defaults that turn the unsupported, background and cancel outcomes into
 * onLoginFail with a fixed reason. A listener that overrides only success and failure therefore
 * still hears every outcome.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.tt.miniapp.manager.UserInfoManager

/**
 * Login service of a running app: asks the host to sign the user in and reports the outcome.
 */
abstract class LoginCallback2(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {

    /** The context the service's collaborators are looked up in. */
    val registry: ApiContext
        get() = context

    /** Starts the host login; the listener hears exactly one outcome. */
    abstract fun requestLogin(hostAppLoginListener: LoginListener)

    fun login(listener: LoginListener) {
        requestLogin(listener)
    }

    /** Login for a caller that waits for the user to be loaded. */
    fun login(callback: Callback) {
        // Overrides every outcome: unsupported and background become onFail with their own text,
        // and cancel becomes onCancel; onReady is never called from here.
        requestLogin(object : LoginListener {
            override fun onLoginSuccess() {
                callback.onLoaded()
            }

            override fun onLoginFail(failReason: String) {
                callback.onFail(failReason)
            }

            override fun onLoginUnSupport() {
                callback.onFail("login is not supported in app")
            }

            override fun onLoginWhenBackground() {
                callback.onFail("login fail background")
            }

            override fun onLoginCancel() {
                callback.onCancel()
            }
        })
    }

    /**
     * Login for a caller that hears success, or a failure with the reason: a signed-in host user
     * answers at once, else the host's login runs.
     */
    fun login(callback: TaskCallback2) {
        // A host user who is already signed in gets onSuccess without requestLogin being called.
        if (UserInfoManager.getHostClientUserInfo().isLogin) {
            callback.onSuccess()
            return
        }
        // Only success and failure are overridden, so a cancel reaches onFailed(1, "cancel")
        // through the default and a background login reaches onFailed(1, "background").
        requestLogin(object : LoginListener {
            override fun onLoginSuccess() {
                callback.onSuccess()
            }

            override fun onLoginFail(failReason: String) {
                callback.onFailed(1, failReason)
            }
        })
    }

    interface LoginListener {
        fun onLoginSuccess()

        fun onLoginFail(failReason: String)

        /**
         * The defaults route through onLoginFail; login(Callback) overrides them, so its
         * background text is "login fail background" rather than "background".
         */
        fun onLoginUnSupport() {
            onLoginFail("login is not supported in app")
        }

        fun onLoginWhenBackground() {
            onLoginFail("background")
        }

        fun onLoginCancel() {
            onLoginFail("cancel")
        }

        /** The login page closed; follows the outcome. */
        fun onLoginFinish() {
        }
    }

    interface Callback {
        fun onCancel()

        fun onLoaded()

        fun onFail(failReason: String)

        /** The user is ready without a login. */
        fun onReady()
    }
}
