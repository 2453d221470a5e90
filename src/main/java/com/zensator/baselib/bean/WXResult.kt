/*
 * Holds a token result with access and refresh tokens, expiry, openid and scope, all non-null.
 */
package com.zensator.baselib.bean

class WXResult(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val scope: String
)
