/*
 * Sends more-games click and close events as API invocations to a callback runtime. Each
 * invocation carries a fixed event name and a result holding an error code, message or source. The
 * callback runtime comes from the constructor or, if that is null, from MoreGameManager at
 * construction. If both are null, every report is skipped. The fallback runtime is passed as the
 * invoking runtime and defaults to DefaultApiRuntime, which takes its context from the app
 * singleton and answers every invocation with the default result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.game.more.MoreGameManager

class MiniGamesBoxReporter(
  callbackApiRuntime: AppContext?,
  fallbackRuntime: AppContext?
) {
  
  private val fallbackRuntime: AppContext = fallbackRuntime ?: DefaultApiRuntime()
  private var callbackApiRuntime: AppContext? = callbackApiRuntime
  
  init {
    // Looked up once at construction, so a manager runtime set later is not picked up.
    if (callbackApiRuntime == null) {
      this.callbackApiRuntime = MoreGameManager.inst().callbackApiRuntime
    }
  }
  
  fun reportMiniGamesBoxClick(errCode: Int, errMsg: String?) {
    val builder = CallbackResultBuilder.create()
          
    callbackApiRuntime?.getInvokeResult(
        ApiInvokeInfo.ApiInvokeInfoHelper.Companion
            .create(
                fallbackRuntime, "onClickToMiniGamesBox",
                builder.setErrCode(errCode).setErrMsg(errMsg).build()
            )
            .build()
    )
  }
  
  fun reportMoreGamesItemClick(errCode: Int, errMsg: String?, from: String) {
    val builder = CallbackResultBuilder.create()
            
    callbackApiRuntime?.getInvokeResult(
        ApiInvokeInfo.ApiInvokeInfoHelper.Companion
            .create(
                fallbackRuntime, "onClickMoreGamesListItem",
                builder.setErrCode(errCode)
                    .setErrMsg(errMsg)
                    .setFrom(from)
                    .build()
            )
            .build()
    )
  }
  
  /**
   * Sends only the source, with no error code or message.
   */
  fun reportModalClose(from: String) {
    val builder = FromParamsBuilder.create()
    callbackApiRuntime?.getInvokeResult(
        ApiInvokeInfo.ApiInvokeInfoHelper.Companion
            .create(
                fallbackRuntime, "onMoreGamesModalClose",
                builder.setFrom(from).build()
            )
            .build()
    )
  }
  
  class DefaultApiRuntime : AppContext {
    override fun getContext(): BaseContext {
      return AppbrandApplicationImpl.getInst().miniAppContext
    }
    
    override fun getInvokeResult(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
      return ApiInvokeResult.DEFAULT_RESULT
    }
  }
  
}
