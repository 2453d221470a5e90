/*
 * Connects mini-app code to host-side methods and host events. invokeMethod handles the gold float
 * button itself and forwards every other method to BdpHostMethodManager, registering an
 * activity-result listener first when the manager asks for one. subscribeEvent and
 * unsubscribeEvent register and remove adapters with MiniAppService for the current app id.
 * listenerMap keeps each adapter so that later removal and getEventCallback find the same
 * instance.
 */
package com.bytedance.bdp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethod
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.jsbridge.AppEnvironment
import com.tt.miniapp.view.split.XSplitHelper
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class HostEventBridge(context: BaseContext) : AbstractHostEventBridge(context) {
    /**
     * Maps an event name to the adapter registered for it; it is concurrent because subscribe,
     * unsubscribe and lookup may run on different threads.
     */
    private val listenerMap: ConcurrentHashMap<String, CallbackAdapter> = ConcurrentHashMap()

    override fun invokeMethod(activity: Activity, method: String, args: JSONObject?, listener: HostMethodCallback) {
        // This method is handled here and never reaches BdpHostMethodManager, and it succeeds only
        // once per app info, as the check below shows.
        if (method == "_show_gold_float_btn_") {
            val appInfoEntity = AppbrandApplicationImpl.getInst().getAppInfo()
            // If float button info is already stored, the call fails so the stored value is not
            // overwritten and no second button is added.
            if (appInfoEntity.floatBtnInfo != null) {
                listener.onResult(BdpHostMethodResult.Builder.createFail("appInfo floatBtnInfo is not null").build())
                return
            }
            if (args != null) {
                val rawUrl = args.optString("float_btn_info", null)
                if (rawUrl != null) {
                    // The argument arrives URL-encoded and is stored decoded on the shared app
                    // info before the button is built from that entity.
                    appInfoEntity.setFloatBtnInfo(URLDecoder.decode(rawUrl))
                    ThreadUtils.runOnUiThread(Runnable {
                        val decorView: ViewGroup?
                        val view = activity.findViewById<View>(android.R.id.content)
                        // The button is attached only when the content view is a ViewGroup, and
                        // otherwise the posted work does nothing.
                        if (view is ViewGroup) {
                            decorView = view
                        } else {
                            decorView = null
                        }
                        decorView?.let {
                            XSplitHelper.addFloatButton(appInfoEntity, AppbrandApplicationImpl.getInst().getMiniAppContext(), activity, it)
                        }
                    })
                    // Success is reported right after the UI work is scheduled, so it does not
                    // show whether the button was actually attached.
                    listener.onResult(BdpHostMethodResult.Builder.createSuccess().build())
                    return
                }
            }
            listener.onResult(BdpHostMethodResult.Builder.createFail("float_btn_info is null").build())
        } else {
            // The listener is added before the host method runs so that a result delivered by an
            // activity the method starts is routed back to the manager for this method name.
            if (BdpHostMethodManager.getInstance().shouldListenActivityResult(method, args)) {
                getContext().getService(ActivityLifecycleHandler::class.java).addResultListener(object : ActivityResultListener {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                        return BdpHostMethodManager.getInstance().onActivityResult(method, requestCode, resultCode, intent)
                    }

                    override fun isHandled(): Boolean {
                        return true
                    }
                })
            }
            BdpHostMethodManager.getInstance().invokeHostMethod(activity, method, args, object : BdpHostMethod.ResultCallback {
                override fun onResult(result: BdpHostMethodResult) {
                    listener.onResult(result)
                }
            })
        }
    }

    override fun subscribeEvent(eventName: String, callback: HostEventCallback) {
        val miniAppService = ServiceProvider.getInstance().getService(MiniAppService::class.java)
        val currentAppId = AppbrandApplicationImpl.getInst().getAppInfo().appId
        // Subscription silently does nothing without the service or an app id, so no adapter is
        // stored and unsubscribe later finds nothing to remove.
        if (miniAppService == null || TextUtils.isEmpty(currentAppId)) {
            return
        }
        val callbackAdapter = CallbackAdapter(callback)
        miniAppService.addHostEventListener(currentAppId, eventName, callbackAdapter)
        // put replaces any adapter already stored under this name, and getEventCallback then
        // returns the newer callback.
        listenerMap.put(eventName, callbackAdapter)
    }

    override fun unsubscribeEvent(eventName: String) {
        val miniAppService = ServiceProvider.getInstance().getService(MiniAppService::class.java)
        val currentAppId = AppbrandApplicationImpl.getInst().getAppInfo().appId
        // Removal needs the stored adapter instance, so only names recorded by subscribeEvent are
        // removed from the service, and then dropped from the map.
        if (!TextUtils.isEmpty(currentAppId) && listenerMap.containsKey(eventName)) {
            miniAppService.removeHostEventListener(currentAppId, eventName, listenerMap[eventName])
            listenerMap.remove(eventName)
        }
    }

    override fun getEventCallback(eventName: String?): HostEventCallback? {
        // Returns null for a name that was never subscribed or already unsubscribed.
        return listenerMap[eventName]?.getCallback()
    }

    /**
     * For example, "host_event_foo" is checked as "foo", while a name without the prefix is
     * checked unchanged.
     */
    override fun isSupportedEvent(eventName: String): Boolean {
        // Host events carry a "host_event_" prefix that is stripped before the lookup
        val realEventName = if (TextUtils.isEmpty(eventName) || !eventName.startsWith("host_event_")) {
            eventName
        } else {
            eventName.replaceFirst("host_event_", "")
        }
        return AppEnvironment.isHostEventSupported(realEventName)
    }

    /**
     * Adapts HostEventCallback to JsonEventListener by forwarding each event, and keeps the
     * callback so it can be unwrapped.
     */
    private class CallbackAdapter(private val callback: HostEventCallback) : JsonEventListener {
        override fun onEvent(event: String?, data: JSONObject?) {
            callback.onEvent(event, data)
        }

        fun getCallback(): HostEventCallback {
            return callback
        }
    }
}
