/*
 * Base for context-bound builders that collect device details from an Android Context into a
 * JSONObject; building may throw JSONException, which callers must handle.
 */
package com.bytedance.bdp

import android.content.Context
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONException
import org.json.JSONObject

abstract class DeviceInfoBase(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    @Throws(JSONException::class)
    abstract fun buildInfo(context: Context): JSONObject
}
