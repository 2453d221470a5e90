/*
 * Native module that a card's script calls. onEvent copies the event's parameter map into an
 * Android Bundle and passes it, with the event name, to the card API bridge held by the hook. The
 * module's other API calls come from BDLynxModule.
 */
package com.bytedance.bdp.app.onecard.api

import android.os.Bundle
import com.bytedance.bdp.bdlynxapi.BDLynxModule
import com.lynx.jsbridge.LynxMethod
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.behavior.LynxContext

/**
 * The native module a card's script talks to (registered as "BDLynxModule"): its API calls are the
 * BDLynx module's, run with the card's hook as API context; card events go to the card's API
 * bridge.
 */
class OneCardModule(lynxContext: LynxContext, param: Any) : BDLynxModule(lynxContext, param) {
    /**
     * param must be the card's OneCardHook. Any other object fails this cast when the module is
     * created.
     */
    private val hook: OneCardHook = param as OneCardHook

    @LynxMethod
    fun onEvent(eventName: String, params: ReadableMap?): Boolean {
        val bundle = Bundle()
        // Values a Bundle can hold directly keep their type, and null is stored as a null string.
        // Anything else, such as a nested map or list, is stored as its toString() text.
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
        // Returns false when the hook has no bridge; otherwise it returns whatever the bridge
        // answers for the event.
        return hook.eventHandler?.handleCardEvent(eventName, bundle) ?: false
    }
}
