/*
 * Forwards activity API calls to the Lynx API context's event dispatcher with the activity, method
 * name and JSON arguments. The ActivityCallback listener is not passed on; an empty
 * LynxApiCallback is given instead. The activity comes from the context's current activity.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext
import com.bytedance.bdp.bdlynxapi.LynxApiCallback
import org.json.JSONObject

open class LynxMethodHandler(
    private val apiContext: BDLynxApiContext
) : ActivityApi(apiContext) {
    override fun perform(activity: Activity?, method: String, jsonObject: JSONObject?, listener: ActivityCallback) {
        apiContext.eventDispatcher.invokeApi(activity, method, jsonObject, object : LynxApiCallback {})
    }

    override fun getActivity(): Activity? = apiContext.currentActivity
}
