/*
 * Builds one analytics event. The Builder starts an EventBuilder with the event name, prefills the
 * app's fields when appInfo is given, adds the caller's fields in call order, and flush sends the
 * event.
 */
package com.bytedance.bdp.appbase.base.event

import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.EventBuilder

/**
 * Analytics event of a running app: carries the app's id, type and launch source, then the
 * caller's fields, and goes to the host's event report service on flush.
 */
class BdpAppEvent {
    class Builder(eventName: String, appInfo: AppRuntimeBase?) {
        private val builder = EventBuilder(eventName)

        init {
            // Without appInfo the event carries only the caller's fields; mp_id,
            // _param_for_special, launch_from and scene are left out.
            if (appInfo != null) {
                builder.put("mp_id", appInfo.getAppId())
                builder.put("_param_for_special", appInfo.getAppType())
                builder.put("launch_from", appInfo.getLaunchFrom())
                builder.put("scene", appInfo.getHostScene())
            }
        }

        fun put(key: String, value: Any?): Builder {
            builder.put(key, value)
            return this
        }

        fun flush() {
            builder.send()
        }
    }
}
