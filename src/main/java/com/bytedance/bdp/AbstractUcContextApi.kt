/*
 * Routes each call to the subclass's invoke with an empty ParamParser. Nothing is parsed or
 * rejected, so the subclass reads the ApiInvokeInfo itself if it needs more.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of the user-center API; the call takes no parameters of its own.
 */
abstract class AbstractUcContextApi(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        invoke(ParamParser(), apiInvokeInfo)
    }

    abstract fun invoke(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser
}
