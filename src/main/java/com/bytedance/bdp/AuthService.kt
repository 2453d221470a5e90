/*
 * Base for the account-backed authorization step, bound to an API context; subclasses ask the host
 * for the scopes and report either an AuthResult or one of the two failure kinds.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONObject

/**
 * Gets the user's authorization for scopes of the host account (logging in first when needed).
 */
abstract class AuthService(protected val apiContext: ApiContext) : AppBaseContextHandler<ApiContext>(apiContext) {
    /** The authorization granted: the answer of the host for the scopes asked. */
    class AuthResult(val data: JSONObject)

    enum class AuthFailType {
        LOGIN_FAIL,
        REQUEST_AUTH_TICKET_FAIL
    }

    /** scopes: scope name to its description; the answer goes to authResultListener. */
    internal abstract fun requestAuth(
            scopes: JSONObject,
            authResultListener: ApiResultHandler<AuthResult, AuthFailType>
    )
}
