/*
 * Wraps a SandboxJsonObject as a ContextDataProvider: getValue is a plain key lookup in it, and
 * EMPTY is one shared instance over an empty object.
 */
package com.bytedance.bdp

class AccelerometerChangeEvent(private val mParams: SandboxJsonObject) : ContextDataProvider {
    override fun getParams(): SandboxJsonObject = mParams

    override fun getValue(s:String, expectClass: Class<*>): Any? {
        return mParams.get(s)
    }

    companion object {
        @JvmField
        val EMPTY = AccelerometerChangeEvent(SandboxJsonObject())
    }
}
