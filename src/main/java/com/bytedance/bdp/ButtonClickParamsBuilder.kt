/*
 * Fluent builder, started by create, that puts the buttonId into one SandboxJsonObject and wraps
 * it in the event on build.
 */
package com.bytedance.bdp

/**
 * Builds the payload of an onClickInteractiveButton event: the clicked button's id.
 */
class ButtonClickParamsBuilder private constructor() {
    private val params = SandboxJsonObject()

    /**
     * Calling it again replaces the earlier id, since the key stays the same.
     */
    fun buttonId(buttonId: Int): ButtonClickParamsBuilder = apply { params.put("buttonId", buttonId) }

    fun build(): AccelerometerChangeEvent = AccelerometerChangeEvent(params)

    companion object {
        @JvmStatic
        fun create(): ButtonClickParamsBuilder = ButtonClickParamsBuilder()
    }
}
