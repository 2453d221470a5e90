/*
 * Abstract handler base bound to an AbstractProvider context, adding no members of its own.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AppContextApi(mAppContext : AbstractProvider) :
  AppBaseContextHandler<AbstractProvider>(mAppContext) {
}
