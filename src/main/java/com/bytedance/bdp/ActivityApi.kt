/*
 * Abstract BaseContext handler whose subclasses run named actions on an Activity.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

abstract class ActivityApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /**
     * activity may be null, and results go back through callback instead of a return value.
     */
    abstract fun perform(activity: Activity?, name: String, params: JSONObject?, callback: ActivityCallback)
    abstract fun getActivity(): Activity?

}
