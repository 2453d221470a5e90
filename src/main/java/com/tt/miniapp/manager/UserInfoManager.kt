/*
 * getHostClientUserInfo goes through the user-info provider, not the login depend that
 * AppInfoManager uses. login drives this file's own FavoriteLoginListener, which differs from
 * AppInfoManager's interface of the same name.
 */
package com.tt.miniapp.manager

import android.app.Activity
import com.bytedance.bdp.GetUserInfoProvider
import com.bytedance.bdp.bdpplatform.AppbrandManager

/**
 * The host's signed-in user, as the runtime reads it, and the host's login page.
 */
object UserInfoManager {

    /** The host user; not logged in when the host gives none. */
    @JvmStatic
    fun getHostClientUserInfo(): UserInfo2 {
        val entity = GetUserInfoProvider().process(null) ?: return UserInfo2.EMPTY
        return UserInfo2(entity)
    }

    /**
     * Opens the host's login page. The listener hears the start at once, and a failure when the
     * host has no login page or does not open it.
     */
    @JvmStatic
    fun login(activity: Activity, listener: FavoriteLoginListener, params: HashMap<String, Any>, isGame: Boolean, eventSource: String?) {
        // A null event source is passed as an empty string, and onLoginStart comes first even when
        // the login then fails at once.
        listener.onLoginStart(eventSource ?: "")
        val loginDepend = AppbrandManager.getInstance().config?.loginDepend
        // Success, cancel and dismiss are never called here; only the immediate failure is.
        if (loginDepend == null || !loginDepend.openLoginActivity(activity, params)) {
            listener.onLoginFailed()
        }
    }

    interface FavoriteLoginListener {
        fun onLoginStart(eventSource: String)

        fun onLoginSuccess()

        fun onLoginFailed()

        fun onLoginCancel()

        fun onDismiss()
    }
}
