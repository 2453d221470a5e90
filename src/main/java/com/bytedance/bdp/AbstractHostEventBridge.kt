/*
 * The running app's two-way link to its host. invokeMethod runs a host method for an activity and
 * answers on HostMethodCallback. subscribeEvent, unsubscribeEvent and getEventCallback manage
 * HostEventCallback objects by event name, and isSupportedEvent tells which names apply.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

/**
 * The running app's bridge to its host: host methods, and subscriptions to host events.
 */
abstract class AbstractHostEventBridge(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun invokeMethod(activity: Activity, method: String, args: JSONObject?, listener: HostMethodCallback)

    abstract fun subscribeEvent(eventName: String, callback: HostEventCallback)

    abstract fun unsubscribeEvent(eventName: String)

    /**
     * Takes a nullable name and may answer null.
     */
    abstract fun getEventCallback(eventName: String?): HostEventCallback?

    abstract fun isSupportedEvent(eventName: String): Boolean
}
