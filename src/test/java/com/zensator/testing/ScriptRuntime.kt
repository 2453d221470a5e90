package com.zensator.testing

import com.he.jsbinding.JsObject
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.jsbridge.JsRuntimeConfig

/** The game's JS runtime with no script engine: its core script only defines ttJSBridge. */
class ScriptRuntime(config: JsRuntimeConfig) : JsRuntime(config) {
    @Volatile
    var ttJSBridge: JsObject? = null

    init {
        initRuntime()
    }

    override fun getCoreScriptName() = "tmg-core.js"

    override fun run(scope: JsScopedContext) {
        ttJSBridge = scope.createObject().also { scope.global().set("ttJSBridge", it) }
    }
}
