package com.bytedance.bdp.app.onecard.api

import android.os.Bundle
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext
import com.bytedance.bdp.bdlynxapi.BDLynxModule
import com.lynx.jsbridge.LynxContextModule
import com.lynx.jsbridge.LynxMethod
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.behavior.LynxContext

/**
 * The native module a card's script talks to (registered as "BDLynxModule"): card events go to
 * the card's API bridge, API calls to the service APIs of an api context holding the card's
 * activity, API bridge and worker API.
 */
class OneCardModule(lynxContext: LynxContext, param: Any) : LynxContextModule(lynxContext) {
    private val hook: OneCardHook = param as OneCardHook
    private val apiModule = BDLynxModule(lynxContext, BDLynxApiContext().also {
        it.activity = hook.activity
        it.cardApiBridge = hook.eventHandler
        hook.lynxWorkerApi?.let { worker -> it.eventDispatcher = worker }
    })

    @LynxMethod
    fun invoke(apiName: String, params: ReadableMap?, callback: Callback?): String =
        apiModule.invoke(apiName, params, callback)

    @LynxMethod
    fun onEvent(eventName: String, params: ReadableMap?): Boolean {
        val bundle = Bundle()
        params?.toHashMap()?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                null -> bundle.putString(key, null)
                else -> bundle.putString(key, value.toString())
            }
        }
        return hook.eventHandler?.handleCardEvent(eventName, bundle) ?: false
    }
}
