/*
 * When run, reads the host client's user info and calls exactly one of the two callbacks, passing
 * that info only when the user is logged in.
 */
package com.tt.miniapp.view.split

import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.manager.UserInfo2

class LoginGateRunnable(
    private val onLoggedIn: (UserInfo2) -> Unit,
    private val onNotLoggedIn: () -> Unit,
) : Runnable {
    override fun run() {
        UserInfoManager.getHostClientUserInfo().let {
            if (it.isLogin) {
                onLoggedIn(it)
            } else {
                onNotLoggedIn()
            }
        }
    }
}
