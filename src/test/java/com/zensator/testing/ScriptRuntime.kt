/*
 * A JsRuntime that records scripts instead of running them. Its run step creates an empty
 * ttJSBridge object and publishes it as a global. install registers the runtime through
 * initTMGRuntime and waits for that object to appear. call then invokes an API through the app's
 * jsBridge and polls the calls recorded on ttJSBridge until the answer for its callback id
 * arrives.
 */
package com.zensator.testing

import com.he.jsbinding.JsContext
import com.he.jsbinding.JsObject
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.jsbridge.JsRuntimeConfig
import com.tt.miniapp.jsbridge.JsRuntimeManager
import java.util.concurrent.CopyOnWriteArrayList

/** The game's JS runtime with no script engine: its core script only defines ttJSBridge. */
class ScriptRuntime(config: JsRuntimeConfig) : JsRuntime(config) {
    /**
     * Volatile because run sets it on the runtime's handler thread, while idleUntil reads it on
     * the test thread.
     */
    @Volatile
    var ttJSBridge: JsObject? = null

    /** The scripts handed to the engine, in order. */
    val evaluated = CopyOnWriteArrayList<String>()
    /**
     * Every evaluated script is recorded before being passed to the base scope.
     */
    private val scope = object : JsScopedContext() {
        override fun eval(script: String, name: String?) {
            evaluated.add(script)
            super.eval(script, name)
        }
    }

    init {
        initRuntime()
    }

    override fun post(callback: JsContext.ScopeCallback) {
        // Every callback runs on the runtime's handler with the same shared scope, which keeps the
        // order in which callbacks were posted.
        handler.post { callback.run(scope) }
    }

    override fun getCoreScriptName() = "tmg-core.js"

    override fun run(scope: JsScopedContext) {
        // Creates the bridge object and sets it as the global that the core script would define.
        ttJSBridge = scope.createObject().also { scope.global().set("ttJSBridge", it) }
    }

    /** The answer the script got for the call of callback id [id], once it came. */
    fun answer(id: Int) = ttJSBridge!!.calls.firstOrNull { it[0] == "callHandler" && it[1] == id }?.get(2) as JsObject?

    /** Calls the API through the JS bridge as the engine does and waits for its answer. */
    fun call(api: String, params: String, id: Int): JsObject? {
        AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params, id)
        idleUntil { answer(id) != null }
        return answer(id)
    }

    companion object {
        /** Installs a script runtime as the open game's JS runtime, once its core script has defined ttJSBridge. */
        fun install(): ScriptRuntime {
            var runtime: ScriptRuntime? = null
            AppbrandApplicationImpl.getInst().getService(JsRuntimeManager::class.java).initTMGRuntime { config ->
                ScriptRuntime(config).also { runtime = it }
            }
            idleUntil { runtime?.ttJSBridge != null }
            // If no runtime appears within ten seconds, the !! throws here.
            return runtime!!
        }
    }
}
