/*
 * Declares a context-bound handler whose subclasses build a JSON result from a data string and a
 * success flag, on any thread.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONObject

abstract class AbstractJsonApi2(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    @AnyThread
    abstract fun buildJsonResult(data: String?, success: Boolean): JSONObject?
}
