/*
 * Declares a handler that reports an authorization outcome as a LinkedHashMap<Int, String> or an
 * AuthFailReason, either user denial or not logged in.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class NavigationApi (context: AbstractProvider) :
  AppBaseContextHandler<AbstractProvider>(context) {
  abstract fun notifyAuthResult(
    operateResultHandler: OperateResultHandler<LinkedHashMap<Int, String>, AuthFailReason>,
    paramMap: HashMap<String, String>?
  )
  enum class AuthFailReason {
    USER_AUTH_DENIED,
    NOT_LOGIN
  }
}
