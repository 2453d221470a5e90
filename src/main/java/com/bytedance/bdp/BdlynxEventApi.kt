/*
 * Event API for the Lynx context that forwards each event name and its JSON parameters unchanged
 * to the context's event dispatcher.
 */
package com.bytedance.bdp

import com.bytedance.bdp.bdlynxapi.BDLynxApiContext
import org.json.JSONObject

class BdlynxEventApi(private val bdlynxApiContext: BDLynxApiContext) : AbstractEventApi(bdlynxApiContext) {
    override fun dispatchEvent(eventName: String, eventParams: JSONObject) {
        bdlynxApiContext.eventDispatcher.onEvent(eventName, eventParams)
    }
}
