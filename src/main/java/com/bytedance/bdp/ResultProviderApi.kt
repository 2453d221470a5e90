/*
 * Base for context-bound handlers whose subclasses supply a PhoneNumberService through
 * createResult.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class ResultProviderApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun createResult(): PhoneNumberService
}
