/*
 * Holds the user's fields. uid, hostSession, login and isLoggedIn answer the same values as
 * userId, sessionId and isLogin under other names.
 */
package com.bytedance.bdp

/**
 * The host's signed-in user as app-info providers report it.
 */
class UserInfo2(val userId: String?, val secUid: String?, val sessionId: String?, val isLogin: Boolean) {
    val uid: String?
        get() = userId

    val hostSession: String?
        get() = sessionId

    val login: Boolean
        get() = isLogin

    fun isLoggedIn(): Boolean = isLogin
}
