/*
 * Abstract handler, bound to an AbstractProvider context, whose subclasses take a
 * NavigateToMiniAppEntity request and answer through a Callback2.
 */
package com.bytedance.bdp

import com.bytedance.bdp.NavigateToMiniProgramBase.NavigateParams
import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AbstractCallbackApi3(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
  abstract fun handleRequest(entity: NavigateToMiniAppEntity, ipcCallback: Callback2)

  interface Callback2

}
