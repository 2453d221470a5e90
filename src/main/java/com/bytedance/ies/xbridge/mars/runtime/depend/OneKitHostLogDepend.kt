/*
 * Forwards bridge analytics events to the OneKit Analytics service with the map converted to JSON;
 * a null map stays null, and nothing is sent without an Analytics service.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.mars.runtime.utils.JsonConverter
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.Analytics

class OneKitHostLogDepend : IHostLogDepend {
    override fun onEventV3Map(eventName: String, map: Map<String, String>?) {
        val jsonParam = map?.let { JsonConverter.convert(it) }
        OneKitApp.INSTANCE.get(Analytics::class.java)?.onEventV3(eventName, jsonParam)
    }
}
